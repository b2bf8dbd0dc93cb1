/*
 * Shows a list of strings passed in by the caller and returns the tapped one as the result.
 * onCreate applies the stored theme, locks orientation, sets up the list, and reads the "list"
 * extra, which must be present because getExtras() is dereferenced directly. The click listener
 * puts the chosen item under "name", sets RESULT_OK, and finishes; there is no search and only one
 * step.
 */
package com.bridetra.warthunderballistix;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

public class SelectProjectileParamsActivity extends AppCompatActivity {

    String[] list;
    RecyclerView recyclerView;
    EditText SearchView;
    TextView tv_onTanks;
    private RecyclerAdapter recyclerAdapter;
    private int currentStep = 0;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Same mapping as the nation picker: an app theme selects its dialog variant before
        // super.onCreate, and otherwise the default theme stays.
        int defTheme = PreferenceManager.getDefaultSharedPreferences(this).getInt("CURRENT_THEME", R.style.MyDialogTheme_Light);
        if (defTheme == R.style.MyAppTheme_Light) {
            setTheme(R.style.MyDialogTheme_Light);
        }
        if (defTheme == R.style.MyAppTheme_Dark) {
            setTheme(R.style.MyDialogTheme_Dark);
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_projectile_params);


        //fixed orientation everywhere except Android 8.0
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O)
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        setTitle("Select Shell");


        recyclerView = findViewById(R.id.RecyclerView);

        recyclerAdapter = new RecyclerAdapter();
        recyclerView.setAdapter(recyclerAdapter);


        //layout manager
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);

        //recyclerview divider
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(this, layoutManager.getOrientation());
        dividerItemDecoration.setDrawable(getResources().getDrawable(R.drawable.item_divider));
        recyclerView.addItemDecoration(dividerItemDecoration);

        recyclerView.setLayoutManager(layoutManager);
        recyclerAdapter.setOnItemClicklistener(onItemClickListener);


        // The caller supplies the whole list; nothing is read from assets here.
        list = getIntent().getExtras().getStringArray("list");
        recyclerAdapter.setData(list);
        recyclerAdapter.notifyDataSetChanged();


    }

    private final RecyclerAdapter.OnItemClickListener onItemClickListener = new RecyclerAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(String item) {
            Intent intent = new Intent();
            intent.putExtra("name", item);
            setResult(RESULT_OK, intent);
            finish();
        }
    };
}
