/*
 * Builds a three-column grid of image cells from the paths that getImagePaths returns, which a
 * subclass can override to take its paths from elsewhere. Each cell is loaded by the Universal
 * Image Loader with the display options held by the application object. The base version reads
 * ZombieHelper.file_path, so that field must be set before this screen starts.
 */
package obterex.picforsocia.lgridaps;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.File;
import java.util.Arrays;

import obterex.picforsocia.lgridaps.utils.ApplicationClass;
import obterex.picforsocia.lgridaps.utils.Utility;
import obterex.picforsocia.lgridaps.views.ItemDecorationAlbumColumns;
import obterex.picforsocia.lgridaps.views.SquareImageView;

/**
 * Shows the tiles of the album in ZombieHelper.file_path in a grid of three columns, in the order
 * in which they were saved.
 */
public class GridListActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_grid_list);
        RecyclerView recyclerView = findViewById(R.id.recyclerViewImages);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        // The gap is 2 dp converted to pixels and rounded, so at a density of 3 it is 6 px; the
        // column count matches the layout manager's 3.
        recyclerView.addItemDecoration(new ItemDecorationAlbumColumns(Math.round(Utility.convertDp2Px(this, 2)), 3));
        recyclerView.setAdapter(new ImageAdapter(getImagePaths()));
    }

    /**
     * A tile's name holds the millisecond it was saved in, so the names sort in saving order.
     */
    String[] getImagePaths() {
        // Precondition: file_path names an existing folder, since listFiles gives null otherwise.
        File[] files = ZombieHelper.file_path.listFiles();
        // File sorts by path name character by character, so image_1000.png comes before
        // image_1002.png; tile names of equal length therefore sort in time order.
        Arrays.sort(files);
        String[] paths = new String[files.length];
        for (int i = 0; i < files.length; i++) {
            paths[i] = files[i].getAbsolutePath();
        }
        return paths;
    }

    class ImageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        final String[] paths;

        ImageAdapter(String[] paths) {
            this.paths = paths;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            SquareImageView imageView = new SquareImageView(parent.getContext());
            imageView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            // CENTER_CROP fills the whole cell and trims whatever part of the image overflows it.
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // An anonymous holder is enough, since binding only needs the item view itself.
            return new RecyclerView.ViewHolder(imageView) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ImageLoader.getInstance().displayImage("file://" + paths[position], (ImageView) holder.itemView,
                    ((ApplicationClass) getApplication()).getOptions());
        }

        @Override
        public int getItemCount() {
            return paths.length;
        }
    }
}
