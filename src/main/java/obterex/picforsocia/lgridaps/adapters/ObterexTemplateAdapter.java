/*
 * Shows layout templates as small square TemplateThumb previews and reports the tapped row to a
 * single registered listener. Sizes are converted from dp to pixels once in the constructor and
 * reused for every row. Each bind fully reconfigures the recycled thumb before handing it that
 * row's TemplateBean. getGrids lets a caller fetch the bean for a reported position.
 */
package obterex.picforsocia.lgridaps.adapters;

import android.app.Activity;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.ArrayList;

import obterex.picforsocia.lgridaps.R;
import obterex.picforsocia.lgridaps.filter.beans.TemplateBean;
import obterex.picforsocia.lgridaps.utils.Utility;
import obterex.picforsocia.lgridaps.views.TemplateThumb;

public class ObterexTemplateAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Activity activity;

    /**
     * Both start at -1 and hold pixel values once the constructor has run.
     */
    int cellSize = -1;
    int strokeWidth = -1;

    private int selectedItem = -1;

    OnTemplateCellListener cellListener = null;

    ArrayList<TemplateBean> templates;

    public ObterexTemplateAdapter(Activity context, ArrayList<TemplateBean> templates) {
        this.templates = templates;
        this.activity = context;

        // A 42 dp square cell and a 12 dp stroke, converted to pixels and rounded to whole
        // numbers.
        cellSize = Math.round(Utility.convertDp2Px(activity.getApplicationContext(), 42));
        strokeWidth = Math.round(Utility.convertDp2Px(activity.getApplicationContext(), 12));
    }

    public void setOnTemplateCellListener(OnTemplateCellListener cellListener) {
        this.cellListener = cellListener;
    }

    public interface OnTemplateCellListener {
        void onCellClicked(int position);
    }

    public TemplateBean getGrids(int position){
        return templates.get(position);
    }

    @Override
    public FilterHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with the parent for its layout params but not attached, because RecyclerView
        // adds the view itself.
        return new FilterHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.child_template, parent, false));
    }

    public class FilterHolder extends RecyclerView.ViewHolder {
        private final View rootView;
        private final TemplateThumb thumbView;

        public FilterHolder(View itemView) {
            super(itemView);
            this.rootView = itemView;
            thumbView = rootView.findViewById(R.id.imageView);
        }

        public FilterHolder newInstance(View itemView) {
            return new FilterHolder(itemView);
        }
    }

    @Override
    public int getItemCount() {
        // A null template list counts as empty.
        return templates == null ? 0 : templates.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        final FilterHolder holderItem = (FilterHolder) holder;

        TemplateBean templateBean = templates.get(position);

        // Params are set on every bind because holders are recycled. The thumb is centered in its
        // parent frame and also told its width and height directly.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(cellSize, cellSize);
        layoutParams.gravity = Gravity.CENTER;
        holderItem.thumbView.setLayoutParams(layoutParams);
        holderItem.thumbView.setViewWidth(cellSize);
        holderItem.thumbView.setViewHeight(cellSize);

        // Every preview is drawn in thumbnail mode with three rows and the converted stroke. It
        // uses g_start as the selected color and g_end as the normal color.
        holderItem.thumbView.isThumb(true);
        holderItem.thumbView.setNumRows(3);
        holderItem.thumbView.setStrokeWidth(strokeWidth);
        holderItem.thumbView.setSelectedColor(ContextCompat.getColor(activity.getApplicationContext(), R.color.g_start));
        holderItem.thumbView.setNormalColor(ContextCompat.getColor(activity.getApplicationContext(), R.color.g_end));
        holderItem.thumbView.setTemplateBean(templateBean);

        holderItem.rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The position is read at click time, so it stays right after rows are inserted or
                // removed. NO_POSITION means the row is being removed or not yet laid out, and
                // such clicks are dropped.
                final int pos = holderItem.getAdapterPosition();

                    if (pos != RecyclerView.NO_POSITION) {
                        if (cellListener != null) {
                            cellListener.onCellClicked(pos);
                        }
                    }
                }
        });
    }

    /**
     * Stores the position and has every row rebound.
     */
    public void setSelectedItem(int position) {
        selectedItem = position;
        notifyDataSetChanged();
    }
}
