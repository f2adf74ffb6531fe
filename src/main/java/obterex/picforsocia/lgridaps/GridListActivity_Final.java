package obterex.picforsocia.lgridaps;

/**
 * Shows the tiles that the editor has just saved, whose paths come in the "images" extra, in that
 * order.
 */
public class GridListActivity_Final extends GridListActivity {

    @Override
    String[] getImagePaths() {
        return getIntent().getStringArrayExtra("images");
    }
}
