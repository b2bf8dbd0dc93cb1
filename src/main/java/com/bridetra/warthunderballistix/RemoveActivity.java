/*
 * Shows the passed projectile names in a picker and returns the user's choice to the caller as a
 * result. The names come from the "projectiles_list" extra, lose their empty entries and go to a
 * RecyclerAdapterRemove. A row click or the remove-all button puts the chosen value under
 * "remove", sets RESULT_OK and finishes.
 */
package com.bridetra.warthunderballistix;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import java.util.ArrayList;
import java.util.List;

public class RemoveActivity extends AppCompatActivity
{
    RecyclerView recyclerView;
    private RecyclerAdapterRemove recyclerAdapter;
    /**
     * Returns the stored form of the clicked name, as the adapter's click handler produces it.
     */
    private final RecyclerAdapterRemove.OnItemClickListener onItemClickListener = new RecyclerAdapterRemove.OnItemClickListener() {
        @Override
        public void onItemClick(String item) {
            Intent back_to_main = new Intent();
            back_to_main.putExtra("remove",item);
            setResult(RESULT_OK, back_to_main);
            finish();
        }
    };

    Button B_RemoveAll;
    String[] projectiles_list;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState)
    {
        // The saved app theme is mapped to its dialog variant before super.onCreate and
        // setContentView, so the views are built with it; any other stored value leaves the
        // manifest theme.
        int theme = PreferenceManager.getDefaultSharedPreferences(this).getInt("CURRENT_THEME",R.style.MyDialogTheme_Light);
        if(theme==R.style.MyAppTheme_Light)
            setTheme(R.style.MyDialogTheme_Light);
        if(theme==R.style.MyAppTheme_Dark)
            setTheme(R.style.MyDialogTheme_Dark);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_remove);
        // Portrait is locked on every version except Android 8.0 (API 26).
        if(Build.VERSION.SDK_INT!=Build.VERSION_CODES.O)
        {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        setTitle(R.string.activity_remove_title);
        B_RemoveAll=findViewById(R.id.B_RemoveAll);
        // The extra must be present, or removeEmptyCells fails on a null array.
        projectiles_list = getIntent().getStringArrayExtra("projectiles_list");
        projectiles_list=removeEmptyCells(projectiles_list);
        recyclerView=findViewById(R.id.recycler_remove);
        recyclerAdapter=new RecyclerAdapterRemove();
        recyclerView.setAdapter(recyclerAdapter);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(this, layoutManager.getOrientation());
        Drawable horizontalDivider =getResources().getDrawable(R.drawable.item_divider);
        dividerItemDecoration.setDrawable(horizontalDivider);
        recyclerView.addItemDecoration(dividerItemDecoration);
        recyclerView.setLayoutManager(layoutManager);
        recyclerAdapter.setOnItemClicklistener(onItemClickListener);
        // setData rewrites projectiles_list in place into display form.
        recyclerAdapter.setData(projectiles_list);
        recyclerAdapter.notifyDataSetChanged();
        B_RemoveAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent back_to_main = new Intent();
                // "all" is the value that asks the caller to remove every entry.
                back_to_main.putExtra("remove","all");
                setResult(RESULT_OK, back_to_main);
                finish();
            }
        });
    }
    /**
     * Keeps the non-empty entries in order, so {"a","","b"} becomes {"a","b"}, and an array
     * holding only empty strings gives a zero-length array.
     */
    String[] removeEmptyCells(String[] s)
    {
        List<String> temp = new ArrayList<>();
        for(int i = 0;i<s.length;i++)
        {
            if(!s[i].equals(""))
            {
                temp.add(s[i]);
            }
        }
        String[] n = new String[temp.size()];
        for(int i=0;i<temp.size();i++)
        {
            n[i]=temp.get(i);
        }
        return n;
    }
}
