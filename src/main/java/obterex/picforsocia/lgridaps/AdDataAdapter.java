package obterex.picforsocia.lgridaps;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;

/**
 * Rows come from the static lists in AppDetail. The count follows Applink, so Appname and Appicon
 * must hold at least as many entries, or binding a row throws IndexOutOfBoundsException.
 */
public class AdDataAdapter extends RecyclerView.Adapter<AdDataAdapter.ViewHolder> {
    private Context context;

    public AdDataAdapter() {
    }

    /**
     * Binding uses this context to load icons with Glide and to start the store page.
     */
    public AdDataAdapter(Context context) {
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemLayoutView = LayoutInflater.from(parent.getContext()).inflate(R.layout.aditem, parent, false);
        return new ViewHolder(itemLayoutView);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, final int position) {
        viewHolder.appName.setText(AppDetail.Appname.get(position)); //setting app name in item of recyclerview
        // Selecting the name lets a marquee ellipsize set in the layout scroll a long name.
        viewHolder.appName.setSelected(true);

        /**App icon set using URL using glide api
         *
         */
        Glide.with(context).load(AppDetail.Appicon.get(position)).into(viewHolder.appIcon);




        //////////////////////////////////////Click listner for all items of recyclerview/////////////////////////

        viewHolder.relativeLayout.setOnClickListener(new View.OnClickListener() //////click listner for all items of recycle view
        {
            @Override
            public void onClick(View view) {

               // The position is captured when the row is bound and looked up again in the static
               // list on each click.
               String url = AppDetail.Applink.get(position);
                // The Applink entry is used as the package id, e.g. "com.example.app" opens
                // .../details?id=com.example.app.
                context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + url))); //clicking will redirect user to the play store page of the app

            }
        });





    }



    @Override
    public int getItemCount() {
        return AppDetail.Applink.size();
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView appName;   //App name defining
        private ImageView appIcon; //app icon defining
        RelativeLayout relativeLayout;

        public ViewHolder(View itemLayoutView)
        {
            super(itemLayoutView);
            appName = itemLayoutView.findViewById(R.id.appName1);  //app name initialization
            appIcon = itemLayoutView.findViewById(R.id.appIcon1); //app icon intialization
            relativeLayout = itemLayoutView.findViewById(R.id.rel);

        }
    }
}
