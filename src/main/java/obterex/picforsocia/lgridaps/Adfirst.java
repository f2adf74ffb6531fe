/*
 * Routes the home screen's three buttons through one click handler. The pick button asks the
 * system gallery for an image; when one comes back, its Uri goes into the shared
 * ZombieHelper.main_uri before the splitter opens, so the splitter must read it from there. Back
 * fills AppDetail's static lists, starts the exit screen, then closes this one.
 */
package obterex.picforsocia.lgridaps;

import android.content.Intent;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

/**
 * The home screen: pick a photo to split, open the albums or read the privacy policy. Back leads
 * to the exit screen.
 */
public class Adfirst extends AppCompatActivity implements View.OnClickListener {

    /**
     * Request code that ties the gallery answer back to the pick in onActivityResult; a result
     * with any other code is ignored there.
     */
    static final int PICK_IMAGE = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_adfirst);
        findViewById(R.id.buttonPick).setOnClickListener(this);
        findViewById(R.id.buttonAlbums).setOnClickListener(this);
        findViewById(R.id.buttonPrivacy).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.buttonPick:
                startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), PICK_IMAGE);
                break;
            case R.id.buttonAlbums:
                startActivity(new Intent(this, FolderActivity.class));
                break;
            case R.id.buttonPrivacy:
                startActivity(new Intent(this, AdPrivacy_Policy_activity.class));
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick, or one that returns no intent or no Uri, leaves main_uri as it was and
        // opens nothing.
        if (requestCode == PICK_IMAGE && resultCode == RESULT_OK && data != null && data.getData() != null) {
            ZombieHelper.main_uri = data.getData();
            startActivity(new Intent(this, SplitterActivity.class));
        }
    }

    @Override
    public void onBackPressed() {
        // Loaded before the exit screen starts, so its lists are already filled when that screen
        // reads them.
        AppDetail.load(this);
        startActivity(new Intent(this, AdExitActivity.class));
        finish();
    }
}
