/*
 * Reads the albums folder under the public Pictures directory each time the screen is created, and
 * hands only the folder names to ObterexFolderAdapter. file and list are static, so they hold
 * whatever the latest creation found.
 */
package obterex.picforsocia.lgridaps;

import android.os.Bundle;
import android.os.Environment;
import android.support.v7.app.AppCompatActivity;
import android.widget.ListView;

import java.io.File;
import java.util.ArrayList;

import obterex.picforsocia.lgridaps.adapters.ObterexFolderAdapter;

/**
 * Lists the albums that the editor saved. With no albums folder yet the list is empty.
 */
public class FolderActivity extends AppCompatActivity {
    public static File file;
    public static File[] list;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_folder);
        file = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES + "/9 Cut Insta Grid/Albums");
        // listFiles gives null when the folder does not exist, which the check below turns into an
        // empty list.
        list = file.listFiles();
        ArrayList<String> names = new ArrayList<>();
        if (list != null) {
            for (File album : list) {
                names.add(album.getName());
            }
        }
        ListView listView = findViewById(R.id.listViewFolders);
        listView.setAdapter(new ObterexFolderAdapter(this, names));
    }
}
