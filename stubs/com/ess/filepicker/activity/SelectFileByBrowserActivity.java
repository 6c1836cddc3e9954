// Stands in for FilePicker (com.ess.filepicker): a screen that walks the folders of the external storage,
// lists the folders and the files of the wanted types, and returns the files tapped (up to the maximum).
// It must be declared in the app's manifest.
package com.ess.filepicker.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.ess.filepicker.model.EssFile;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/**
 * The screen is a plain ListView built in code, with ".." as the row for the parent folder and a
 * check mark on chosen files. The library's screen is laid out from its own resources.
 */
public class SelectFileByBrowserActivity extends Activity {
    public static final String EXTRA_MAX_COUNT = "extra_max_count";
    public static final String EXTRA_FILE_TYPES = "extra_file_types";
    public static final String EXTRA_RESULT_SELECTION = "extra_result_selection";

    private final File root = Environment.getExternalStorageDirectory();
    private final ArrayList<EssFile> selected = new ArrayList<>();
    private final List<File> entries = new ArrayList<>();
    private File folder;
    private int maxCount;
    private String[] fileTypes;
    private TextView pathView;
    private Button done;
    private ArrayAdapter<String> adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        maxCount = Math.max(1, getIntent().getIntExtra(EXTRA_MAX_COUNT, 10));
        fileTypes = getIntent().getStringArrayExtra(EXTRA_FILE_TYPES);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        pathView = new TextView(this);
        layout.addView(pathView);
        ListView list = new ListView(this);
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, new ArrayList<>());
        list.setAdapter(adapter);
        list.setOnItemClickListener((parent, view, position, id) -> tap(position));
        layout.addView(list, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        done = new Button(this);
        done.setOnClickListener(v -> finishWithSelection());
        layout.addView(done);
        setContentView(layout);
        show(root);
    }

    private boolean wanted(File file) {
        if (fileTypes == null || fileTypes.length == 0) return true;
        String name = file.getName().toLowerCase(Locale.ROOT);
        int dot = name.lastIndexOf('.');
        String ext = dot < 0 ? "" : name.substring(dot + 1);
        for (String type : fileTypes) {
            if (type == null || type.isEmpty() || ext.startsWith(type.toLowerCase(Locale.ROOT))) return true;
        }
        return false;
    }

    private void show(File dir) {
        folder = dir;
        entries.clear();
        if (!dir.equals(root) && dir.getParentFile() != null) entries.add(dir.getParentFile());
        File[] files = dir.listFiles();
        if (files != null) {
            Arrays.sort(files, (a, b) -> a.isDirectory() != b.isDirectory() ? (a.isDirectory() ? -1 : 1) : a.getName().compareToIgnoreCase(b.getName()));
            for (File f : files) {
                if (!f.isHidden() && (f.isDirectory() || wanted(f))) entries.add(f);
            }
        }
        refresh();
    }

    private void refresh() {
        pathView.setText(folder.getAbsolutePath());
        adapter.clear();
        for (int i = 0; i < entries.size(); i++) {
            File f = entries.get(i);
            boolean up = i == 0 && !folder.equals(root) && f.equals(folder.getParentFile());
            boolean chosen = false;
            for (EssFile e : selected) chosen |= e.getAbsolutePath().equals(f.getAbsolutePath());
            adapter.add(up ? ".." : (chosen ? "✓ " : "") + f.getName() + (f.isDirectory() ? "/" : ""));
        }
        done.setText("确定(" + selected.size() + "/" + maxCount + ")");
    }

    private void tap(int position) {
        File f = entries.get(position);
        if (f.isDirectory()) {
            show(f);
            return;
        }
        for (EssFile e : selected) {
            if (e.getAbsolutePath().equals(f.getAbsolutePath())) {
                selected.remove(e);
                refresh();
                return;
            }
        }
        if (selected.size() >= maxCount) return;
        selected.add(new EssFile(f));
        if (maxCount == 1) finishWithSelection();
        else refresh();
    }

    private void finishWithSelection() {
        Intent result = new Intent();
        result.putParcelableArrayListExtra(EXTRA_RESULT_SELECTION, selected);
        setResult(RESULT_OK, result);
        finish();
    }
}
