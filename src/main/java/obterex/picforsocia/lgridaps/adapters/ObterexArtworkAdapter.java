package obterex.picforsocia.lgridaps.adapters;

import android.app.Activity;
import android.graphics.Bitmap;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import java.util.ArrayList;

import obterex.picforsocia.lgridaps.R;
import obterex.picforsocia.lgridaps.filter.beans.ObterexArtworkBean;
import obterex.picforsocia.lgridaps.utils.ApplicationClass;

public class ObterexArtworkAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    private Activity activity;

    /**
     * Stays null until setOnArtworkClickListener is called, and clicks before then are ignored.
     */
    OnArtworkClickListener clickListener = null;

    private ArrayList<ObterexArtworkBean> list;
    private ApplicationClass applicationClass;

    public ObterexArtworkAdapter(Activity context, ArrayList<ObterexArtworkBean> list) {
        this.list = list;
        this.activity = context;
        // The activity's Application must be an ApplicationClass, or this cast throws. Its shared
        // image options are reused for every thumbnail.
        applicationClass = ((ApplicationClass) activity.getApplication());
    }

    @Override
    public FilterHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated with the parent for its layout params but not attached, because
        // RecyclerView adds the view itself.
        return new FilterHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.child_overlays, parent, false));
    }

    public void setOnArtworkClickListener(OnArtworkClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public interface OnArtworkClickListener {
        void onArtworkClicked(int position);
    }

    public ObterexArtworkBean getArtworkBean(int position) {
        return list.get(position);
    }

    public String getBigImage(int position) {
        return "assets://" + list.get(position).getOriginal();
    }

    public class FilterHolder extends RecyclerView.ViewHolder {
        private final View rootView;
        private final ImageView imageView;

        public FilterHolder(View itemView) {
            super(itemView);
            this.rootView = itemView;
            imageView = rootView.findViewById(R.id.imageView);
        }

        public FilterHolder newInstance(View itemView) {
            return new FilterHolder(itemView);
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty instead of failing.
        return list == null ? 0 : list.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        FilterHolder holderItem = (FilterHolder) holder;

        ImageLoader.getInstance().displayImage("assets://" + list.get(position).getThumb(),
                holderItem.imageView, applicationClass.getOptions(), new ThumbLoadingListener());

        // Every thumbnail is tinted with the g_start color. Any failure while resolving the color
        // is printed, and the row still binds.
        try {
            holderItem.imageView.setColorFilter(ContextCompat.getColor(activity.getApplicationContext(), R.color.g_start));
        } catch (Exception e) {
            e.printStackTrace();
        }

        holderItem.rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (clickListener != null) {
                    // Reports the position captured when the row was bound, not the holder's
                    // current one.
                    clickListener.onArtworkClicked(position);
                }
            }
        });
    }

    class ThumbLoadingListener extends SimpleImageLoadingListener {
        @Override
        public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
            super.onLoadingComplete(imageUri, view, loadedImage);
        }
    }

}
