/*
 * Lets the user walk an asset folder tree in three steps (nation, then gun, then shell) and
 * returns the chosen shell's asset path to the caller. One click listener moves forward: it
 * appends the clicked item to path, lists that asset folder, filters and sorts the names, and
 * refills a single shared RecyclerAdapter. onBackPressed does the reverse with oneStepBack.
 * currentStep and path are shared state, so every forward or back move must update both together.
 * Cancelling from the list's "none" entry yields RESULT_CANCELED, and pressing back at the first
 * step returns RESULT_OK with the marker "111".
 */
package com.bridetra.warthunderballistix;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.AssetManager;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class SelectActivity extends AppCompatActivity {
    String[] nations_list;
    RecyclerView recyclerView;
    EditText SearchView;
    TextView tv_onTanks;
    /**
     * One adapter serves all three steps; each step swaps its data, flags, tank lists and shell
     * types instead of creating a new adapter.
     */
    private RecyclerAdapter recyclerAdapter;

    AdView mAdView;

    //starting path is always Countries
    private int currentStep = 0;
    /**
     * Grows by one segment per forward step, for example "Countries/Germany/gun/shell", and
     * shrinks again in onBackPressed.
     */
    private String path = "Countries";
    /**
     * Name of the text file inside each nation folder; it is read for tank data and removed from
     * the gun list shown to the user.
     */
    private String file_onTanks = "onTanks.txt";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The stored app theme is mapped to its dialog variant, and setTheme runs before
        // super.onCreate so the theme applies to the inflated layout; if the stored value matches
        // neither app theme, the default theme is kept.
        int defTheme = PreferenceManager.getDefaultSharedPreferences(this).getInt("CURRENT_THEME", R.style.MyDialogTheme_Light);
        if (defTheme == R.style.MyAppTheme_Light) {
            setTheme(R.style.MyDialogTheme_Light);
        }
        if (defTheme == R.style.MyAppTheme_Dark) {
            setTheme(R.style.MyDialogTheme_Dark);
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select);
        //fixed orientation everywhere except Android 8.0
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O)
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);


        setTitle(getResources().getString(R.string.activity_select_select_nation_title));

        MobileAds.initialize(this, "ca-app-pub-0000000000000000~0000000000");


        // The first list of nations comes from the launching intent, not from assets; the later
        // steps read their lists from assets.
        nations_list = getIntent().getStringArrayExtra("nations_list");
        recyclerView = findViewById(R.id.RecyclerView);
        SearchView = findViewById(R.id.SearchView);

        recyclerAdapter = new RecyclerAdapter();
        recyclerView.setAdapter(recyclerAdapter);

        //localization hack for Soviet Union
        //set eng by default
        recyclerAdapter.locale = "eng";

        //layout manager
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);

        //recyclerview divider
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(this, layoutManager.getOrientation());
        dividerItemDecoration.setDrawable(getResources().getDrawable(R.drawable.item_divider));
        recyclerView.addItemDecoration(dividerItemDecoration);

        recyclerView.setLayoutManager(layoutManager);
        recyclerAdapter.setOnItemClicklistener(onItemClickListener);
        recyclerAdapter.setData(nations_list);

        recyclerAdapter.setNationsFlags(true);
        recyclerAdapter.notifyDataSetChanged();

        // The filter is applied only after each edit; setting the text to "" on a step change also
        // fires this and clears the query.
        SearchView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                recyclerAdapter.setQuery(SearchView.getText().toString());
            }
        });

    }

    private final RecyclerAdapter.OnItemClickListener onItemClickListener = new RecyclerAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(String item) throws IOException {
            //check about cancel
            if (item.equals(getResources().getString(R.string.recycler_list_NONE))) {
                setResult(RESULT_CANCELED);
                finish();
            } else {
                // Starts empty so a failed asset listing leaves a defined array rather than null.
                String[] list = new String[0];
                AssetManager assetManager = getAssets();
                //STEP 0 - choose nation
                //STEP 1 - choose gun in nation
                //STEP 2 - choose shells in the gun
                if (currentStep == 0) {
                    try {
                        // The nation folder for the Soviet Union has language subfolders: Russian
                        // or Ukrainian device languages get "rus", every other language gets
                        // "eng", and the adapter locale is switched to match.
                        path += "/" + item;
                        recyclerAdapter.locale = "eng";
                        //hack for Soviet Union
                        if (path.contains("Soviet Union")) {
                            if (!Locale.getDefault().getLanguage().equals(new Locale("ru").getLanguage()) && !Locale.getDefault().getLanguage().equals(new Locale("uk").getLanguage())) {
                                path += "/eng";
                            } else {
                                path += "/rus";
                                recyclerAdapter.locale = "rus";
                            }
                        }
                        //get guns list
                        list = assetManager.list(path);
                        // The onTanks file is dropped before sorting so it never appears as a gun.
                        list = removeOnTanks(list);
                        list = sortAscend(list);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    recyclerAdapter.setNationsFlags(false);

                    //reading onTanks.txt
                    //tanks text file from assets folder
                    List<String> onTanks = MainActivity.getStringsFromAssetFile(path + "/" + file_onTanks, assetManager);


                    recyclerAdapter.setOnTanks(onTanks, true);
                    SearchView.setText("");
                    recyclerAdapter.setData(list);

                    setTitle(getResources().getString(R.string.activity_select_select_gun_title));

                    currentStep = 1;
                } else if (currentStep == 1) {

                    try {
                        path += "/" + item;
                        list = assetManager.list(path);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
//delete .txt extension
                    list = getOnlyNames(list);

                    //get shell types for gun
                    List<String> shellTypes = MainActivity.getStringsFromAssetFile(path + "/Shell Types.txt", assetManager);
                    recyclerAdapter.setShellTypes(shellTypes, true);
                    //remove Shell Types.txt from list
                    list = removeShellTypesFile(list);

                    recyclerAdapter.setOnTanks(null, false);
                    SearchView.setText("");
                    recyclerAdapter.setData(list);
                    setTitle(getGunName(path));
                    currentStep = 2;
                }
                //user clicked on shell, return shell info and finish
                else if (currentStep == 2) {
                    // item has no ".txt" here, so the returned path names the shell without its
                    // extension.
                    path += "/" + item;
                    Intent intent = new Intent();
                    intent.putExtra("filepath", path);
                    setResult(RESULT_OK, intent);
                    finish();
                }
            }

        }
    };


    @Override
    public void onBackPressed() {
        //lists of nations and shells in nation
        String[] list = new String[0];
        AssetManager assetManager = getApplicationContext().getAssets();
        //we at 0 step? user press back button
        if (currentStep == 0) {
            Intent intent = new Intent();
            intent.putExtra("filepath", "111");
            setResult(RESULT_OK, intent);
            finish();
        }
        //we are at 1 step?
        if (currentStep == 1) {
            try {
                // true also drops the "Soviet Union" segment when path ends in rus or eng, so the
                // listing is the top "Countries" folder.
                path = oneStepBack(path, true);
                list = assetManager.list(path);
            } catch (IOException e) {
                e.printStackTrace();
            }
            list = getOnlyNames(list);

            recyclerAdapter.setNationsFlags(true);
            recyclerAdapter.setOnTanks(null, false);
            SearchView.setText("");
            recyclerAdapter.setData(list);
            setTitle(getResources().getString(R.string.activity_select_select_nation_title));
            currentStep = 0;
        }
        //we are at 2 step?
        if (currentStep == 2) {

            SearchView.setEnabled(true);

            try {
                // false removes only the gun segment, leaving the rus or eng subfolder for the
                // Soviet Union.
                path = oneStepBack(path, false);
                list = assetManager.list(path);
                list = removeOnTanks(list);
                list = sortAscend(list);
                //get onTanks from assets
                List<String> onTanks = MainActivity.getStringsFromAssetFile(path + "/" + file_onTanks, assetManager);
                recyclerAdapter.setOnTanks(onTanks, true);
                recyclerAdapter.setShellTypes(null, false);
            } catch (IOException e) {
                e.printStackTrace();
            }
            list = getOnlyNames(list);
            SearchView.setText("");
            recyclerAdapter.setData(list);
            setTitle(getResources().getString(R.string.activity_select_select_gun_title));
            currentStep = 1;
        }
    }

    /**
     * Removes every ".txt" occurrence from each name, for example "AP.txt" becomes "AP"; the
     * output keeps the input's length and order.
     */
    private String[] getOnlyNames(String[] list) {
        String[] names = new String[list.length];
        for (int i = 0; i < list.length; i++) {
            names[i] = list[i].replace(".txt", "");
        }
        return names;
    }

    /**
     * Rebuilds the path without its last segment. Example with the flag set: "Countries/Soviet
     * Union/rus" becomes "Countries/Soviet Union/", then dropping 13 characters ("Soviet Union/")
     * gives "Countries/", and removing the trailing slash gives "Countries".
     */
    private String oneStepBack(String curPath, boolean currentStepIsNation) {
        String[] arr = curPath.split("/");
        String newPath = "";
        for (int k = 0; k < arr.length - 1; k++) {
            newPath += arr[k] + "/";

        }
        //also drop "Soviet Union/" when leaving the rus/eng subfolder
        if ((arr[arr.length - 1].equals("rus") || arr[arr.length - 1].equals("eng")) && currentStepIsNation) {
            newPath = newPath.substring(0, newPath.length() - 13);
        }
        newPath = newPath.substring(0, newPath.length() - 1);
        return newPath;
    }

    /**
     * Takes the last path segment and turns each "_" back into "/", for example "a_b" becomes
     * "a/b".
     */
    private String getGunName(String path) {
        String[] arr = path.split("/");
        return arr[arr.length - 1].replace("_", "/");
    }

    /**
     * Orders names in three passes by where a Latin or Cyrillic 'm' sits: names with it at index 2
     * or 5 first (such as "20mm"), then at index 4 (such as "105mm"), then all remaining names,
     * each group keeping listing order.
     */
    private String[] sortAscend(String[] arr) {
        ArrayList<String> arrayList = new ArrayList<>();
        for (int i = 0; i < arr.length; i++) {
            if (arr[i].charAt(2) == 'm' || arr[i].charAt(2) == 'м' || arr[i].charAt(5) == 'm' || arr[i].charAt(5) == 'м')
                arrayList.add(arr[i]);
        }
        for (int i = 0; i < arr.length; i++) {
            if (arr[i].charAt(4) == 'm' || arr[i].charAt(4) == 'м')
                arrayList.add(arr[i]);
        }
        //the rest go last
        for (int i = 0; i < arr.length; i++) {
            if (!arrayList.contains(arr[i]))
                arrayList.add(arr[i]);
        }
        // Удаляем дубликаты
        for (int i = 0; i < arrayList.size(); ) {
            String buff = arrayList.get(i);
            for (int j = ++i; j < arrayList.size(); j++) {
                if (arrayList.get(j).equals(buff))
                    arrayList.remove(j);
            }
        }
        arr = arrayList.toArray(new String[0]);
        return arr;
    }

    String[] removeShellTypesFile(String[] before) {
        // The output is one slot shorter, so the input is expected to hold "Shell Types" exactly
        // once.
        String[] after = new String[before.length - 1];
        int count = 0;
        for (int i = 0; i < before.length; i++) {
            if (!before[i].equals("Shell Types")) {
                after[count] = before[i];
                count++;
            }
        }
        return after;
    }

    String[] removeOnTanks(String[] before) {
        // Sized one shorter than the input, so the listing is expected to contain the onTanks file
        // exactly once.
        String[] after = new String[before.length - 1];
        int count = 0;
        for (int i = 0; i < before.length; i++) {
            if (!before[i].equals(file_onTanks)) {
                after[count] = before[i];
                count++;
            }
        }
        return after;
    }
}
