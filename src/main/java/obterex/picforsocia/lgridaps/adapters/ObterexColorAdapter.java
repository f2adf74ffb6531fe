/*
 * Lists colors as tappable swatches, each stored as a comma-separated "red,green,blue" string, and
 * reports the tapped row to a single registered listener. Binding and getArtworkColor both split
 * the string and parse the first three parts as integers, so every bean's color needs three
 * numeric parts or Integer.parseInt throws. Callers look up colors by position through
 * getColorBean, getColor and getArtworkColor. They can remove rows with delete and mark a
 * selection with setSelectedItem, which rebinds every row.
 */
package obterex.picforsocia.lgridaps.adapters;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.ArrayList;

import obterex.picforsocia.lgridaps.R;
import obterex.picforsocia.lgridaps.filter.beans.ColorBean;

public class ObterexColorAdapter extends RecyclerView.Adapter<ObterexColorAdapter.MyViewHolder> {

    OnColorListener onColorListener = null;
    private Activity context;
    private LayoutInflater inflater;

    private int selectedItem = -1;

    private ArrayList<ColorBean> data;

    public ObterexColorAdapter(Activity context, ArrayList<ColorBean> data) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.data = data;
    }

    public ColorBean getColorBean(int position) {
        // A position of -1 or greater than the list size is replaced by 1, so that fallback needs
        // a list of at least two items.
        if (position == -1 || position > data.size()) {
            position = 1;
        }
        return data.get(position);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.child_color_grid, parent, false);
        return new MyViewHolder(view);
    }

    public void setOnColorListener(OnColorListener onColorListener) {
        this.onColorListener = onColorListener;
    }

    public interface OnColorListener {
        void onColorSelected(int position);
    }

    /**
     * Stores the index and has every row rebound.
     */
    public void setSelectedItem(int selectedItem) {
        this.selectedItem = selectedItem;
        notifyDataSetChanged();
    }

    private static int dpToPx(int dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density);
    }

    private int getSelectedItem() {
        return selectedItem;
    }


    public void delete(int position) { //removes the row
        data.remove(position);
        // Only this row is announced as removed. Rows after it shift up by one position, and their
        // clicks report the new position.
        notifyItemRemoved(position);
    }

    public int getArtworkColor(int alpha, int position) {

        // Combines the stored channels with the given alpha. For "255,128,0" and alpha 128 this
        // returns Color.argb(128, 255, 128, 0), a half-transparent orange.
        String rgb = data.get(position).getColor();

        String[] color = rgb.split(",");

        int red = Integer.parseInt(color[0]),
                green = Integer.parseInt(color[1]),
                blue = Integer.parseInt(color[2]);

        return Color.argb(alpha, red, green, blue);
    }

    public String getColor(int position) {
        // Uses the same fallback as getColorBean: -1 or a position beyond the size reads index 1.
        if (position == -1 || position > data.size()) {
            position = 1;
        }

        return data.get(position).getColor();

    }

    public boolean isSection(int position) {
        // An empty list reports no section instead of reading index 0. A non-empty list still
        // needs position to be in range.
        if (data.size() > 0)
            return data.get(position).isSection();
        else return false;
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {

        // Only a section bean in the first row is hidden. Section beans in later rows still show
        // as swatches.
        if (position == 0 && data.get(position).isSection()) {

            holder.frameLayout.setVisibility(View.GONE);

        } else {

            holder.frameLayout.setVisibility(View.VISIBLE);
        }

        String rgb = data.get(position).getColor();

        String[] color = rgb.split(",");

        int red = Integer.parseInt(color[0]),
                green = Integer.parseInt(color[1]),
                blue = Integer.parseInt(color[2]);

        // Swatches are fully opaque here, unlike the alpha that getArtworkColor applies.
        holder.frameLayout.setBackgroundColor(Color.rgb(red, green, blue));

        holder.frameLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onColorListener != null) {
                    // The holder's current position stays right after rows before it are deleted.
                    onColorListener.onColorSelected(holder.getAdapterPosition());
                }
            }
        });

    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        FrameLayout frameLayout;

        MyViewHolder(View itemView) {
            super(itemView);

            frameLayout = itemView.findViewById(R.id.frameLayout);
        }

    }
}
