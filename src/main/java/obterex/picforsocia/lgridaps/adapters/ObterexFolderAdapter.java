/*
 * Lists the names of the entries in the folder held in FolderActivity.file and lets the user
 * delete or open each one. Deleting removes the files directly inside a folder, then the folder
 * itself, and drops its name from the list. Opening a directory moves the shared static
 * FolderActivity.file and FolderActivity.list into it and refills this adapter's list with its
 * entry names. It then stores the same directory in ZombieHelper.file_path and starts
 * GridListActivity.
 */
package obterex.picforsocia.lgridaps.adapters;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import obterex.picforsocia.lgridaps.FolderActivity;
import obterex.picforsocia.lgridaps.GridListActivity;
import obterex.picforsocia.lgridaps.R;
import obterex.picforsocia.lgridaps.ZombieHelper;

public class ObterexFolderAdapter extends BaseAdapter {

    Context context;
    LayoutInflater layoutInflater;

    /**
     * The constructor replaces this with the caller's list, so deletions and refills edit that
     * same list in place.
     */
    List<String> arrayList = new ArrayList<>();

    public ObterexFolderAdapter(Context context, List<String> arrayList) {
        this.arrayList = arrayList;
        this.context = context;

        layoutInflater = LayoutInflater.from(this.context);

    }

    @Override
    public int getCount() {
        return arrayList.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        MyViewHolder myViewHolder;
        // A fresh row is inflated only when no recycled view is given. Its holder rides in the
        // view's tag, so later binds skip the findViewById lookups.
        if (convertView == null) {
            convertView = layoutInflater.inflate(R.layout.folder_list_view, parent, false);
            myViewHolder = new MyViewHolder(convertView);
            convertView.setTag(myViewHolder);
        } else {
            myViewHolder = (MyViewHolder) convertView.getTag();
        }


        myViewHolder.textView.setText(arrayList.get(position));

        myViewHolder.deleteIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Names are resolved against the shared current folder at click time, not when the
                // row was bound.
                File folder = new File(FolderActivity.file, arrayList.get(position));
                if (folder.exists()) {
                    File[] files = folder.listFiles();
                    // listFiles() returns null when the entry is not a directory
                    if (files != null) {
                        // Only direct children are deleted. A child that is a non-empty directory
                        // stays, and the folder delete below then fails, which keeps the name
                        // listed.
                        for (File file : files) {
                            file.delete();
                        }
                    }
                    // The name leaves the list only if the folder is gone from disk.
                    if (folder.delete()) {
                        // position is the value captured when this row was bound.
                        arrayList.remove(position);
                    }
                }

                ObterexFolderAdapter.this.notifyDataSetChanged();
                Toast.makeText(context, "File Delete Successfully", Toast.LENGTH_LONG).show();
            }
        });


        myViewHolder.relativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                File file = new File(FolderActivity.file, arrayList.get(position));

                // Plain files are not opened; only directories that can be listed are entered.
                if (file.isFile() || file.listFiles() == null) {
                    return;
                } else {
                    // The static folder and its listing are replaced here, so every later name
                    // lookup in this adapter resolves inside the opened directory.
                    FolderActivity.file = new File(FolderActivity.file, arrayList.get(position));
                    FolderActivity.list = FolderActivity.file.listFiles();

                    // Refills the shared list with the names in the opened directory. The order
                    // follows listFiles, which does not promise any particular order.
                    arrayList.clear();
                    for (File fn : FolderActivity.list) {
                        arrayList.add(fn.getName());
                    }

                    ZombieHelper.file_path = FolderActivity.file;
                    context.startActivity(new Intent(context, GridListActivity.class));

                }
            }
        });
        notifyDataSetChanged();
        return convertView;
    }


    private class MyViewHolder {
        ImageView folderIcon, deleteIcon;
        TextView textView;
        RelativeLayout relativeLayout;

        public MyViewHolder(View view) {
            textView = view.findViewById(R.id.txt_foldername);
            folderIcon = view.findViewById(R.id.folder_icon);
            relativeLayout = view.findViewById(R.id.rel_albm);
            deleteIcon = view.findViewById(R.id.delete_icon);
        }
    }
}
