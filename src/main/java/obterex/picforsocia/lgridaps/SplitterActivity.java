/*
 * Lets the user lay a grid template or an artwork outline over a picked photo, optionally apply a
 * colour filter, and then split the composited picture into square cells that are saved as PNG
 * files in a new album folder. onCreate runs initParams first, which loads templates, colours and
 * artwork and builds the filters; then initViews, which binds the views and lists; then
 * initRuntimeParam, which waits for the first layout before setViews loads the photo and applies
 * the first template. The bottom tabs flip between grid, artwork, effect and colour pages, and the
 * effect thumbs are built only on the first visit. The Done button leads through saveDialog and
 * startCaptureImageAndCrop to the StartCropping task, which writes the cells and opens
 * GridListActivity_Final with their paths.
 */
package obterex.picforsocia.lgridaps;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.media.ThumbnailUtils;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.support.annotation.RequiresApi;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.DecelerateInterpolator;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewFlipper;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Random;

import jp.co.cyberagent.android.gpuimage.GPUImage;
import jp.co.cyberagent.android.gpuimage.GPUImageFilter;

import obterex.picforsocia.lgridaps.adapters.ObterexArtworkAdapter;
import obterex.picforsocia.lgridaps.adapters.ObterexColorAdapter;
import obterex.picforsocia.lgridaps.adapters.ObterexTemplateAdapter;
import obterex.picforsocia.lgridaps.filter.IF1977Filter;
import obterex.picforsocia.lgridaps.filter.IFAmaroFilter;
import obterex.picforsocia.lgridaps.filter.IFBrannanFilter;
import obterex.picforsocia.lgridaps.filter.IFEarlybirdFilter;
import obterex.picforsocia.lgridaps.filter.IFHefeFilter;
import obterex.picforsocia.lgridaps.filter.IFHudsonFilter;
import obterex.picforsocia.lgridaps.filter.IFInkwellFilter;
import obterex.picforsocia.lgridaps.filter.IFLomoFilter;
import obterex.picforsocia.lgridaps.filter.IFLordKelvinFilter;
import obterex.picforsocia.lgridaps.filter.IFNashvilleFilter;
import obterex.picforsocia.lgridaps.filter.IFRiseFilter;
import obterex.picforsocia.lgridaps.filter.IFSierraFilter;
import obterex.picforsocia.lgridaps.filter.IFSutroFilter;
import obterex.picforsocia.lgridaps.filter.IFToasterFilter;
import obterex.picforsocia.lgridaps.filter.IFValenciaFilter;
import obterex.picforsocia.lgridaps.filter.IFWaldenFilter;
import obterex.picforsocia.lgridaps.filter.IFXprollFilter;
import obterex.picforsocia.lgridaps.filter.beans.ColorBean;
import obterex.picforsocia.lgridaps.filter.beans.ObterexArtworkBean;
import obterex.picforsocia.lgridaps.filter.beans.TemplateBean;
import obterex.picforsocia.lgridaps.snappysmoothscroller.SnapType;
import obterex.picforsocia.lgridaps.snappysmoothscroller.SnappyLinearLayoutManager;
import obterex.picforsocia.lgridaps.uk.co.senab.photoview.PhotoView;
import obterex.picforsocia.lgridaps.utils.ApplicationClass;
import obterex.picforsocia.lgridaps.utils.DatabaseManager;
import obterex.picforsocia.lgridaps.utils.Utility;
import obterex.picforsocia.lgridaps.views.TemplateCell;

public class SplitterActivity extends AppCompatActivity implements View.OnClickListener
        , ObterexArtworkAdapter.OnArtworkClickListener, ObterexColorAdapter.OnColorListener, ObterexTemplateAdapter.OnTemplateCellListener {

    /**
     * Set in effect() and cleared in onDestroy; AddFilterThumbs uses activity as the context for
     * its progress dialog.
     */
    static Activity activity;
    static Activity currentActivity;
    /**
     * Index into filters of the last filter picked from the thumb strip; -1 until a filter thumb
     * is tapped.
     */
    public static int filterIndex = -1;
    private static ArrayList<View> mViews = new ArrayList<>();
    TextView textViewTitle;
    private AdView adView;
    ViewFlipper viewFlipper;
    /**
     * gridSize is the screen width and becomes the side of the square grid area; every cell cut on
     * save is gridSize / 3 on each side.
     */
    int viewportHeight, gridSize, screenWidth, screenHeight;
    DisplayMetrics displayMetrics;
    /**
     * Position in filterNames of the next filter thumb to label; AddFilterThumbs advances it once
     * per result and resets it to 0 when it finishes.
     */
    int thumbCounter;
    /**
     * Random number from 1 to 80, set in onCreate, used only to build the default album name when
     * the user leaves the name empty.
     */
    int file_no;

    SharedPreferences sharedPreferences;
    SharedPreferences.Editor editor;
    ArrayList<ColorBean> colorBeans;
    DatabaseManager databaseManager;
    private ProgressDialog dialog;
    private String document_dir;
    private String file_name;
    private String file_title;
    GPUImage gpuImage;
    HorizontalScrollView horizontalScrollView;
    private Bitmap icon;
    ImageView imageViewBack, imageViewTabGrid, imageViewTabArtwork, imageViewTabColor;
    ImageView imageViewDone, imageViewOverlays;
    private ImageView imageViewTabEffect;
    private InterstitialAd interstitialAd;
    LinearLayout layoutProgress, thumbStrip;
    ArrayList<LinearLayout> linearLayouts;
    private RelativeLayout mAdView;
    private Bitmap mainBit;
    Matrix matrix;
    private Bitmap mbitmap;
    ObterexColorAdapter obterexColorAdapter;
    ObterexTemplateAdapter obterexTemplateAdapter;
    ApplicationClass application;
    TransparentProgressDialog transparentProgressDialog;
    PhotoView photoView;
    private String project_dir;

    ObterexArtworkAdapter artworkAdapter;
    ArrayList<ObterexArtworkBean> artworkBeans;
    RecyclerView recyclerViewArtwork;
    RecyclerView recyclerViewColors, recyclerViewGrids;

    RelativeLayout relativeLayout;
    SeekBar seekBar;
    ArrayList<TemplateBean> templateBeans;
    TemplateCell templateCell;
    TextView textViewAddTemplate;
    ArrayList<FrameLayout> thumbFrames = new ArrayList<>();
    /**
     * Height of the template area, set by setTemplate from the template's row count; -1 until a
     * template has been applied.
     */
    int templateCellHeight = -1;

    /**
     * Entry 0 of linearLayouts is the Original thumb, so the loop starts at 1 and entry i applies
     * filter i - 1. Filter thumbs are appended in the same order as filters, so the fourth strip
     * entry (i = 3) selects filter 2, Brannan.
     */
    View.OnClickListener thumbClickListener = new View.OnClickListener() {
        public void onClick(View view) {
            for (int i = 1; i < SplitterActivity.this.linearLayouts.size(); i++) {
                if (view == SplitterActivity.this.linearLayouts.get(i)) {
                    SplitterActivity.filterIndex = i - 1;
                    // The filter is always applied to mbitmap, the unfiltered source, so picking a
                    // second filter replaces the first rather than stacking on top of it.
                    SplitterActivity.this.icon = SplitterActivity.this.mainBit;
                    gpuImage.setFilter(SplitterActivity.this.filters.get(SplitterActivity.filterIndex));
                    gpuImage.setImage(SplitterActivity.this.mbitmap);
                    SplitterActivity.this.icon = gpuImage.getBitmapWithFilterApplied();
                    SplitterActivity.this.photoView.setImageBitmap(SplitterActivity.this.icon);
                }
            }
        }
    };

    Bitmap bitmap = null;
    /**
     * Position in the colour list last picked; colour changes and seek bar moves both reuse it to
     * rebuild selectedColor.
     */
    int selectedColorIndex = 0;
    /**
     * Line width handed to the template cell each time setTemplate runs.
     */
    int strokeWidth = 4;
    /**
     * Tracks the open tab so that tapping the tab already shown does nothing.
     */
    TABS currentTab = TABS.GRID;

    /**
     * Labels for the filter thumbs, read by position; they must stay in the same order as the
     * filters added in addFilters.
     */
    String[] filterNames = {"1977", "Amaro", "Brannan", "Earlybird", "Hefe", "Hudson", "Inkwell", "Lomo", "Lord Kelvin", "Nashville", "Rise", "Sierra", "Sutro", "Toaster", "Valencia", "Walden", "Xp roll"};

    float[] matrixValues = new float[9];
    /**
     * Inclusive bounds for file_no; nextInt(80) + 1 gives 1 to 80.
     */
    int minRandom = 1, maxRandom = 80;
    String[] pendingPaths = new String[0];
    String[] pendingnames = new String[0];
    Bitmap spareBitmap = null;
    Bitmap croppedPhoto = null;
    Bitmap overlayphoto = null;
    int selectedColor = -1728053248;
    /**
     * Filled by addFilters; a thumb in strip position i applies filters.get(i - 1).
     */
    List<GPUImageFilter> filters = new ArrayList<>();

    /**
     * Thumbs returned by the filter task are added to the strip only while this is true.
     */
    boolean active = true;
    /**
     * Applied to photoView in setTemplate; at 90 or 270 the photo's width and height are swapped
     * so the turned image still fills the grid area.
     */
    float rotation = 0;

    /**
     * Must run before initViews, which attaches the three adapters built here; effect() also
     * builds the filter list and the GPUImage instance that the thumb strip uses.
     */
    private void initParams() {
        application = (ApplicationClass) getApplication();
        databaseManager = new DatabaseManager(getApplicationContext());
        templateBeans = databaseManager.getTemplates();
        obterexTemplateAdapter = new ObterexTemplateAdapter(this, templateBeans);
        artworkBeans = Utility.getArtworkList();
        artworkAdapter = new ObterexArtworkAdapter(this, artworkBeans);
        colorBeans = databaseManager.getColor();
        obterexColorAdapter = new ObterexColorAdapter(this, colorBeans);
        effect();
    }

    private void initViews() {
        layoutProgress = findViewById(R.id.layoutProgress);
        layoutProgress.setVisibility(View.GONE);
        textViewTitle = findViewById(R.id.textViewTitle);

        textViewAddTemplate = findViewById(R.id.textViewAddTemplate);
        textViewAddTemplate.setOnClickListener(this);
        viewFlipper = findViewById(R.id.viewFlipper);

        // The seek bar runs from 0 to 255 and starts at 200; its value is the overlay alpha on
        // save and the colour strength shown on screen.
        seekBar = findViewById(R.id.seekBarColor);
        seekBar.setMax(255);
        seekBar.setProgress(200);
        seekBar.setOnSeekBarChangeListener(new SeekBarValue());

        imageViewTabGrid = findViewById(R.id.imageViewTabGrid);
        imageViewTabArtwork = findViewById(R.id.imageViewTabArtwork);
        imageViewTabColor = findViewById(R.id.imageViewTabColor);
        imageViewTabEffect = findViewById(R.id.imageViewTabEffect);
        imageViewBack = findViewById(R.id.imageViewBack);
        imageViewDone = findViewById(R.id.imageViewDone);

        imageViewBack.setOnClickListener(this);
        imageViewDone.setOnClickListener(this);
        imageViewTabGrid.setOnClickListener(this);
        imageViewTabArtwork.setOnClickListener(this);
        imageViewTabColor.setOnClickListener(this);
        imageViewTabEffect.setOnClickListener(this);

        relativeLayout = findViewById(R.id.layoutMain);
        recyclerViewGrids = findViewById(R.id.recyclerViewGrids);
        recyclerViewArtwork = findViewById(R.id.recyclerViewArtwork);
        recyclerViewColors = findViewById(R.id.recyclerViewColors);
        photoView = findViewById(R.id.imageViewPhoto);

        imageViewOverlays = findViewById(R.id.imageViewOverlays);
        imageViewOverlays.setVisibility(View.INVISIBLE);
        templateCell = findViewById(R.id.imageViewTemplateCell);
        // Each of the three horizontal lists gets its own layout manager, because one RecyclerView
        // cannot share a manager with another; all of them snap the nearest item to the centre.
        SnappyLinearLayoutManager snappyLinearLayoutManager = new SnappyLinearLayoutManager(getApplicationContext());
        snappyLinearLayoutManager.setSnapType(SnapType.CENTER);
        snappyLinearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        snappyLinearLayoutManager.setSnapInterpolator(new DecelerateInterpolator());
        recyclerViewGrids.setLayoutManager(snappyLinearLayoutManager);
        recyclerViewGrids.setAdapter(obterexTemplateAdapter);
        obterexTemplateAdapter.setOnTemplateCellListener(this);
        SnappyLinearLayoutManager snappyLinearLayoutManager2 = new SnappyLinearLayoutManager(getApplicationContext());
        snappyLinearLayoutManager2.setSnapType(SnapType.CENTER);
        snappyLinearLayoutManager2.setOrientation(LinearLayoutManager.HORIZONTAL);
        snappyLinearLayoutManager2.setSnapInterpolator(new DecelerateInterpolator());
        recyclerViewArtwork.setLayoutManager(snappyLinearLayoutManager2);
        recyclerViewArtwork.setAdapter(artworkAdapter);
        artworkAdapter.setOnArtworkClickListener(this);
        SnappyLinearLayoutManager snappyLinearLayoutManager3 = new SnappyLinearLayoutManager(getApplicationContext());
        snappyLinearLayoutManager3.setSnapType(SnapType.CENTER);
        snappyLinearLayoutManager3.setOrientation(LinearLayoutManager.HORIZONTAL);
        snappyLinearLayoutManager3.setSnapInterpolator(new DecelerateInterpolator());
        recyclerViewColors.setLayoutManager(snappyLinearLayoutManager3);
        recyclerViewColors.setAdapter(obterexColorAdapter);
        obterexColorAdapter.setOnColorListener(this);
    }

    /**
     * Real setup is put off until the first global layout pass; the listener removes itself at
     * once, so setViews runs only one time.
     */
    private void initRuntimeParam() {
        ViewTreeObserver viewTreeObserver = relativeLayout.getViewTreeObserver();
        if (viewTreeObserver.isAlive()) {
            viewTreeObserver.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                @RequiresApi(api = 16)
                public void onGlobalLayout() {
                    relativeLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    // The grid size comes from the screen metrics read in onCreate, not from the
                    // measured size of the layout.
                    gridSize = SplitterActivity.this.screenWidth;
                    viewportHeight = SplitterActivity.this.screenHeight;
                    // Any failure in setViews, such as an empty template list, is swallowed here
                    // and leaves the screen without a template.
                    try {
                        setViews();
                    } catch (Exception unused) {
                    }
                }
            });
        }
    }


    /**
     * Sizes the photo, artwork overlay and template cell for a template and passes its rows,
     * colour and stroke to the cell. For gridSize 1080, one row gives a height of 360, two rows
     * give 720, and any other row count gives 1080. The photo is centred and may be rotated, while
     * the overlay and cell always keep gridSize by height without rotation.
     */
    private void setTemplate(TemplateBean templateBean) {
        if (templateBean.getNumber_of_row() == 1) {
            templateCellHeight = gridSize / 3;
        } else if (templateBean.getNumber_of_row() == 2) {
            templateCellHeight = gridSize - (gridSize / 3);
        } else {
            templateCellHeight = gridSize;
        }
        FrameLayout.LayoutParams photoParams;
        if (rotation == 0 || rotation == 180) {
            photoParams = new FrameLayout.LayoutParams(gridSize, templateCellHeight);
        } else {
            photoParams = new FrameLayout.LayoutParams(templateCellHeight, gridSize);

        }
        photoView.setRotation(rotation);
        photoParams.gravity = Gravity.CENTER;
        photoView.setLayoutParams(photoParams);
        FrameLayout.LayoutParams overlayParams = new FrameLayout.LayoutParams(gridSize, templateCellHeight);
        overlayParams.gravity = Gravity.CENTER;

        imageViewOverlays.setLayoutParams(overlayParams);
        templateCell.setLayoutParams(overlayParams);

        // The seek bar value is passed in along with the colour index, so the template colour
        // follows the slider's current position.
        selectedColor = obterexColorAdapter.getArtworkColor(seekBar.getProgress(), selectedColorIndex);

        templateCell.setViewWidth(gridSize);
        templateCell.setViewHeight(templateCellHeight);


        // The template cell is drawn in thumb mode with a transparent normal colour, so only the
        // selected cells show the picked colour.
        templateCell.isThumb(true);

        templateCell.setNumRows(templateBean.getNumber_of_row());
        templateCell.setStrokeWidth(strokeWidth);
        templateCell.setNormalColor(ContextCompat.getColor(getApplicationContext(), R.color.transparent));

        templateCell.setSelectedColor(selectedColor);
        templateCell.setTemplateBean(templateBean);
    }

    /**
     * Loads the photo picked on an earlier screen from ZombieHelper.main_uri. mainBit and mbitmap
     * point to the same full-size bitmap, which is the unfiltered source for every filter; if
     * loading fails both stay null.
     */
    private void setViews() {
        photoView.setImageURI(ZombieHelper.main_uri);
        try {
            mainBit = MediaStore.Images.Media.getBitmap(getContentResolver(), ZombieHelper.main_uri);
            mbitmap = mainBit;
        } catch (IOException e) {
            e.printStackTrace();
        }

        imageViewTabGrid.setAlpha(1.0f);
        imageViewTabArtwork.setAlpha(0.8f);
        imageViewTabColor.setAlpha(0.8f);

        // Reads photoView's current image matrix into matrixValues before the first template
        // resizes the view.
        matrix = photoView.getImageMatrix();
        matrix.getValues(matrixValues);
        setTemplate(templateBeans.get(0));
    }

    /**
     * Builds the picture that will be cut into cells. The overlay is a copy of the artwork view's
     * drawing cache when artwork is shown, and otherwise the template cell's own bitmap. The
     * cropped photo is drawn fully opaque and the overlay on top at the seek bar alpha, so a value
     * of 200 leaves the overlay about 78% opaque (200 / 255). The result goes to StartCropping.
     */
    private void startCaptureImageAndCrop() {


        if (imageViewOverlays.getVisibility() == View.VISIBLE) {
            imageViewOverlays.setDrawingCacheEnabled(true);
            imageViewOverlays.buildDrawingCache();
            // The drawing cache is copied before destroyDrawingCache below, because that call
            // frees the bitmap the cache returned.
            overlayphoto = Bitmap.createBitmap(imageViewOverlays.getDrawingCache(true)
                    .copy(Bitmap.Config.ARGB_8888, false), 0, 0,
                    imageViewOverlays.getDrawingCache(true).getWidth(),
                    imageViewOverlays.getDrawingCache(true).getHeight());
            imageViewOverlays.destroyDrawingCache();

        } else {
            overlayphoto = templateCell.getViewBitmap();
        }


        croppedPhoto = photoView.getCroppedBitmap();
        // The output takes the cropped photo's size, and both layers are drawn from the origin, so
        // the overlay lines up only where it is the same size as the photo.
        bitmap = Bitmap.createBitmap(croppedPhoto.getWidth(),
                croppedPhoto.getHeight(), Bitmap.Config.ARGB_8888);

        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setFilterBitmap(true);
        canvas.drawBitmap(croppedPhoto, 0, 0, paint);
        paint.setAlpha(seekBar.getProgress());
        canvas.drawBitmap(overlayphoto, 0, 0, paint);
        new StartCropping().execute(bitmap);
    }

    /**
     * Adds the unfiltered Original entry as position 0 of the strip and of linearLayouts, so that
     * filter thumbs start at position 1. Tapping its image shows mbitmap again; tapping its row
     * reaches thumbClickListener, whose loop starts at 1 and therefore does nothing for it.
     */
    public void addDefaultThumb() {
        LinearLayout linearLayout2 = new LinearLayout(getApplicationContext());
        linearLayout2.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT));
        linearLayout2.setGravity(Gravity.CENTER);

        int effect_thumb_padding = (int) getResources().getDimension(R.dimen.effect_thumb_padding);

        int effect_thumb_paddingleft = (int) getResources().getDimension(R.dimen.effect_thumb_paddingleft);
        linearLayout2.setPadding(effect_thumb_paddingleft, effect_thumb_padding, effect_thumb_paddingleft, effect_thumb_padding);
        View inflate = getLayoutInflater().inflate(R.layout.lay_thumb, null);
        LinearLayout linearLayout3 = inflate.findViewById(R.id.llThumb);
        CircleImageView imageView = inflate.findViewById(R.id.ivThumb);
        // A 100 by 100 centre crop of the source photo, the same thumb size the filter task uses.
        imageView.setImageBitmap(ThumbnailUtils.extractThumbnail(SplitterActivity.this.mbitmap, 100, 100));

        ((TextView) inflate.findViewById(R.id.tvEffectName)).setText("Original");
        imageView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                SplitterActivity.this.photoView.setImageBitmap(SplitterActivity.this.mbitmap);
            }
        });
        linearLayout3.setTag(0);
        linearLayout3.setOnClickListener(this.thumbClickListener);
        this.linearLayouts.add(linearLayout3);
        linearLayout2.addView(inflate);
        thumbFrames.add((FrameLayout) imageView.getParent());
        thumbStrip.addView(linearLayout2);

    }

    /**
     * The order here must match filterNames, because thumb names are looked up by position. Both
     * hold 17 entries.
     */
    public void addFilters() {
        this.filters.add(new IF1977Filter(getApplicationContext()));
        this.filters.add(new IFAmaroFilter(getApplicationContext()));
        this.filters.add(new IFBrannanFilter(getApplicationContext()));
        this.filters.add(new IFEarlybirdFilter(getApplicationContext()));
        this.filters.add(new IFHefeFilter(getApplicationContext()));
        this.filters.add(new IFHudsonFilter(getApplicationContext()));
        this.filters.add(new IFInkwellFilter(getApplicationContext()));
        this.filters.add(new IFLomoFilter(getApplicationContext()));
        this.filters.add(new IFLordKelvinFilter(getApplicationContext()));
        this.filters.add(new IFNashvilleFilter(getApplicationContext()));
        this.filters.add(new IFRiseFilter(getApplicationContext()));
        this.filters.add(new IFSierraFilter(getApplicationContext()));
        this.filters.add(new IFSutroFilter(getApplicationContext()));
        this.filters.add(new IFToasterFilter(getApplicationContext()));
        this.filters.add(new IFValenciaFilter(getApplicationContext()));
        this.filters.add(new IFWaldenFilter(getApplicationContext()));
        this.filters.add(new IFXprollFilter(getApplicationContext()));
        // Filter thumbs are labelled from filterNames starting at position 0.
        this.thumbCounter = 0;
    }

    /**
     * While the save progress is shown, the user must confirm before the screen closes, since
     * leaving stops the remaining work; otherwise the screen closes at once.
     */
    public void confirmExit() {
        if (layoutProgress.getVisibility() == View.VISIBLE) {
            new AlertDialog.Builder(this)
                    .setMessage("Do you want to stop process ?")
                    .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialogInterface, int i) {
                            dialogInterface.dismiss();
                            SplitterActivity.this.finish();
                            SplitterActivity.this.overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
                        }
                    })
                    .setNegativeButton("No", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialogInterface, int i) {
                            dialogInterface.dismiss();
                        }
                    })
                    .show();
            return;
        }
        finish();
    }

    /**
     * True only when there is an active network that is connected or still connecting.
     */
    public boolean isOnline() {
        NetworkInfo activeNetworkInfo = ((ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting();
    }


    /**
     * Downloads the image at the URL and decodes it through an 8 KB buffered stream; it returns
     * null when the connection, the read or the decode fails.
     */
    public Bitmap loadBitmap(String imageUrl) {
        InputStream in = null;
        try {
            URLConnection connection = new URL(imageUrl).openConnection();
            connection.connect();
            in = connection.getInputStream();
            BufferedInputStream bufferedStream = new BufferedInputStream(in, 8192);
            try {
                Bitmap bitmap = BitmapFactory.decodeStream(bufferedStream);
                bufferedStream.close();
                if (in != null)
                    in.close();
                return bitmap;
            } catch (Exception decodeException) {
                decodeException.printStackTrace();
                try {
                    bufferedStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                } finally {
                    if (in != null)
                        in.close();
                }
                return null;
            } finally {
                try {
                    bufferedStream.close();
                    if (in != null)
                        in.close();
                } catch (Throwable closeException) {
                    closeException.printStackTrace();
                }
            }
        } catch (Exception exception) {
            exception.printStackTrace();
            return null;
        } finally {
            try {
                if (in != null)
                    in.close();
            } catch (Exception closeError) {
                closeError.printStackTrace();
            }
        }
    }

    /**
     * Handles the reply from AddGridActivity (request 10003) only when it reports is_added. The
     * new template is built from the extras, with rows defaulting to 3, put at the top of the
     * list, saved to the database and applied at once.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (resultCode == RESULT_OK && requestCode == 10003 && intent != null && intent.hasExtra("is_added")) {
            TemplateBean templateBean = new TemplateBean(intent.getIntExtra("rows", 3), intent.getStringExtra("has_color"), intent.getStringExtra("matrix"), intent.getStringExtra("_date"), "", "");
            this.templateBeans.add(0, templateBean);
            this.obterexTemplateAdapter.notifyItemInserted(0);
            this.recyclerViewGrids.smoothScrollToPosition(0);
            this.databaseManager.insertTemplate(templateBean);
            setTemplate(templateBean);
        }
    }

    /**
     * An artwork outline reuses the template sizing through a bean whose matrix has three zeros
     * per row, so 3 rows give nine zeros; a row count outside 1 to 3 leaves the matrix null. The
     * template colour is hidden and the artwork image view is shown instead, tinted with the
     * colour at full strength while the seek bar sets the view's own alpha.
     */
    public void onArtworkClicked(int position) {
        TemplateBean templateBean = new TemplateBean();
        ObterexArtworkBean artworkBean = artworkAdapter.getArtworkBean(position);
        templateBean.setNumber_of_row(artworkBean.getNumberrows());
        String cellMatrix;
        if (artworkBean.getNumberrows() == 3) {
            cellMatrix = "000000000";
        } else if (artworkBean.getNumberrows() == 2) {
            cellMatrix = "000000";
        } else {
            cellMatrix = artworkBean.getNumberrows() == 1 ? "000" : null;
        }
        templateBean.setMatrix(cellMatrix);
        setTemplate(templateBean);
        templateCell.setShowColor(false);
        templateCell.invalidate();
        imageViewOverlays.setVisibility(View.VISIBLE);
        selectedColor = obterexColorAdapter.getArtworkColor(255, selectedColorIndex);
        imageViewOverlays.setAlpha(Utility.range(seekBar.getProgress(), 0.0f, 1.0f));
        imageViewOverlays.setColorFilter(selectedColor);
        recyclerViewArtwork.smoothScrollToPosition(position);
        // The larger artwork image is loaded into the overlay view with the app's fade-in display
        // options.
        ImageLoader.getInstance().displayImage(artworkAdapter.getBigImage(position), imageViewOverlays, application.getFadeInDisplayer(), new SplitterActivity.OverlayLoadingListener());
    }

    public void onBackPressed() {
        confirmExit();
    }

    /**
     * Picking a grid template hides any artwork overlay and turns the cell colour back on, so only
     * one kind of overlay is active at a time.
     */
    public void onCellClicked(int position) {
        setTemplate(templateBeans.get(position));
        imageViewOverlays.setVisibility(View.INVISIBLE);
        templateCell.setShowColor(true);
        templateCell.invalidate();
        recyclerViewGrids.smoothScrollToPosition(position);
    }

    /**
     * textViewAddTemplate skips the switch and falls through to open AddGridActivity; every other
     * id returns from inside the switch. The flipper pages are 0 for grid, 1 for artwork, 2 for
     * effects and 3 for colour. Only the effects page shows the filter thumb strip, and the strip
     * is filled the first time that page opens, while it is still empty.
     */
    public void onClick(View view) {
        int id = view.getId();
        if (id != R.id.textViewAddTemplate) {
            switch (id) {
                case R.id.imageViewBack:
                    onBackPressed();
                    return;
                case R.id.imageViewDone:
                    saveDialog();
                    return;
                default:
                    switch (id) {
                        case R.id.imageViewTabArtwork:
                            if (currentTab != TABS.ARTWORK) {
                                currentTab = TABS.ARTWORK;
                                viewFlipper.setDisplayedChild(1);
                                imageViewTabGrid.setAlpha(0.8f);
                                imageViewTabEffect.setAlpha(0.8f);
                                horizontalScrollView.setVisibility(View.GONE);
                                imageViewTabArtwork.setAlpha(1.0f);
                                imageViewTabColor.setAlpha(0.8f);
                                return;
                            }
                            return;
                        case R.id.imageViewTabColor:
                            if (currentTab != TABS.COLOR) {
                                currentTab = TABS.COLOR;
                                viewFlipper.setDisplayedChild(3);
                                imageViewTabGrid.setAlpha(0.8f);
                                imageViewTabArtwork.setAlpha(0.8f);
                                imageViewTabEffect.setAlpha(0.8f);
                                horizontalScrollView.setVisibility(View.GONE);
                                imageViewTabColor.setAlpha(1.0f);
                                return;
                            }
                            return;
                        case R.id.imageViewTabEffect: {
                            if (currentTab != TABS.EFFECTS) {
                                currentTab = TABS.EFFECTS;
                                imageViewTabGrid.setAlpha(0.8f);
                                imageViewTabArtwork.setAlpha(0.8f);
                                imageViewTabColor.setAlpha(0.8f);
                                viewFlipper.setDisplayedChild(2);
                                imageViewTabEffect.setAlpha(1.0f);
                                horizontalScrollView.setVisibility(View.VISIBLE);
                                if (thumbStrip.getChildCount() < 1) {
                                    new AddFilterThumbs().execute(new Void[0]);
                                }
                            }
                            return;
                        }
                        case R.id.imageViewTabGrid:
                            if (currentTab != TABS.GRID) {
                                currentTab = TABS.GRID;
                                viewFlipper.setDisplayedChild(0);
                                horizontalScrollView.setVisibility(View.GONE);
                                imageViewTabGrid.setAlpha(1.0f);
                                imageViewTabArtwork.setAlpha(0.8f);
                                imageViewTabEffect.setAlpha(0.8f);
                                imageViewTabColor.setAlpha(0.8f);
                                return;
                            }
                            return;
                        default:
                            return;
                    }
            }
        }
        startActivityForResult(new Intent(this, AddGridActivity.class), 10003);
    }

    /**
     * When artwork is shown, the colour goes on as a full-strength tint with the seek bar as view
     * alpha; otherwise the seek bar value is passed in with the colour for the template cells.
     */
    public void onColorSelected(int position) {
        selectedColorIndex = position;
        if (imageViewOverlays.getVisibility() == View.VISIBLE) {
            selectedColor = obterexColorAdapter.getArtworkColor(255, position);
            imageViewOverlays.setAlpha(Utility.range(seekBar.getProgress(), 0.0f, 1.0f));
            imageViewOverlays.setColorFilter(selectedColor);
        } else {
            selectedColor = obterexColorAdapter.getArtworkColor(seekBar.getProgress(), position);
            templateCell.setSelectedColor(selectedColor);
            templateCell.invalidate();
        }
        recyclerViewColors.smoothScrollToPosition(position);
    }

    public void onCreate(Bundle bundle) {
        // The window feature has to be requested before the content view is set, and the
        // fullscreen flags are set before super.onCreate.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(bundle);
        setContentView(R.layout.activity_splitter);
        sharedPreferences = getApplicationContext().getSharedPreferences("MyPref", MODE_PRIVATE);
        editor = sharedPreferences.edit();
        // nextInt(80) gives 0 to 79, so file_no falls between 1 and 80.
        file_no = new Random().nextInt((maxRandom - minRandom) + 1) + minRandom;
        displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        this.screenHeight = displayMetrics.heightPixels;
        this.screenWidth = displayMetrics.widthPixels;
        initParams();
        initViews();
        // initRuntimeParam depends on relativeLayout, which initViews binds, so this order must be
        // kept.
        initRuntimeParam();

        // A banner ad is added under the editor; its listener callbacks are all empty.
        RelativeLayout adContainer = findViewById(R.id.adViewContainer);
        adView = new AdView(this, getString(R.string.fb_banner), AdSize.BANNER_320_50);
        adContainer.addView(adView);

        adView.loadAd();
        adView.setAdListener(new AdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
            }

            @Override
            public void onAdLoaded(Ad ad) {
            }

            @Override
            public void onAdClicked(Ad ad) {
            }

            @Override
            public void onLoggingImpression(Ad ad) {
            }
        });

        interstitialAd = new InterstitialAd(this, getString(R.string.fb_inter));
        interstitialAd.loadAd();

        // The spinner must exist before the interstitial can finish loading, because onAdLoaded
        // shows it.
        transparentProgressDialog = new TransparentProgressDialog(this, R.drawable.spinner);
        try {
            interstitialAd.setAdListener(new InterstitialAdListener() {
                @Override
                public void onInterstitialDisplayed(Ad ad) {
                    // Interstitial ad displayed callback
                }

                @Override
                public void onInterstitialDismissed(Ad ad) {
                    // Interstitial dismissed callback
                }

                @Override
                public void onError(Ad ad, AdError adError) {
                    // Ad error callback
                }

                // Once the ad loads, a spinner is shown. 1200 ms later the spinner is dismissed, and
                // the ad is shown only if it is still loaded and not invalidated.
                @Override
                public void onAdLoaded(Ad ad) {
                    // Interstitial ad is loaded and ready to be displayed
                    transparentProgressDialog.show();

                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            transparentProgressDialog.dismiss();
                            if (interstitialAd == null || !interstitialAd.isAdLoaded()) {
                                return;
                            }
                            // Do not show an expired or invalidated ad
                            if (interstitialAd.isAdInvalidated()) {
                                return;
                            }
                            // Show the ad
                            interstitialAd.show();
                        }
                    }, 1200);

                }

                @Override
                public void onAdClicked(Ad ad) {
                }

                @Override
                public void onLoggingImpression(Ad ad) {
                    // Ad impression logged callback
                }
            });
            interstitialAd.loadAd();
        } catch (Exception e) {
        }
    }

    @Override
    public void onDestroy() {
        // The ads and the spinner are released and the static fields let go of this screen.
        adView.destroy();
        interstitialAd.destroy();
        transparentProgressDialog.dismiss();
        activity = null;
        currentActivity = null;
        super.onDestroy();
    }

    /**
     * Asks for an album name and creates a folder for it under the public Pictures directory; an
     * empty name becomes nine_cut plus file_no, such as nine_cut42. If a folder with that name
     * already exists, a toast is shown and nothing is saved. Otherwise the capture and crop begin,
     * writing into that folder through project_dir and file_title.
     */
    public void saveDialog() {
        android.app.AlertDialog.Builder alert = new android.app.AlertDialog.Builder(this);
        final EditText editText = new EditText(this);
        alert.setTitle("Album Name");
        alert.setView(editText);
        editText.setHint("Album 1");

        alert.setPositiveButton("Yes", new DialogInterface.OnClickListener() {

            public void onClick(DialogInterface dialog, int whichButton) {
                if (editText.getText().toString().equals("")) {
                    file_title = "nine_cut" + file_no;
                    project_dir = String.valueOf(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES + "/9 Cut Insta Grid/Albums"));
                    File path = new File(project_dir);
                    if (!(path.exists())) {
                        path.mkdirs();
                    }
                    final File dest = new File(project_dir + "/" + file_title);
                    if (!dest.exists()) {
                        dest.mkdir();
                        startCaptureImageAndCrop();
                    } else {
                        Toast.makeText(SplitterActivity.this, "Album already exists !!", Toast.LENGTH_SHORT).show();
                    }

                } else {
                    file_title = editText.getText().toString();
                    project_dir = String.valueOf(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES + "/9 Cut Insta Grid/Albums"));
                    File path = new File(project_dir);
                    if (!(path.exists())) {
                        path.mkdirs();
                    }
                    final File dest = new File(project_dir + "/" + file_title);
                    if (!dest.exists()) {
                        dest.mkdir();
                        startCaptureImageAndCrop();
                    } else {
                        Toast.makeText(SplitterActivity.this, "Album already exists !!", Toast.LENGTH_SHORT).show();
                    }
                }


            }
        });

        alert.setNegativeButton("No", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
            }


        });

        alert.show();
    }

    /**
     * Needs setContentView to have run already, because the thumb strip and its scroll view are
     * found here; the scroll view is brought to the front so it draws above the photo area.
     */
    private void effect() {
        addFilters();
        currentActivity = this;
        activity = this;
        gpuImage = new GPUImage(currentActivity);
        thumbStrip = findViewById(R.id.llhsList);
        horizontalScrollView = findViewById(R.id.hsFilterList);
        horizontalScrollView.bringToFront();


    }

    public void dummyClick(View view) {
    }

    private enum TABS {
        GRID,
        ARTWORK,
        COLOR,
        EFFECTS
    }


    /**
     * Fills the effect strip. onPreExecute shows a progress dialog, resets linearLayouts and adds
     * the Original thumb. doInBackground runs a 100 by 100 thumb of the source photo through every
     * filter, and each result reaches responseListener, which adds a labelled thumb on the UI
     * thread.
     */
    private class AddFilterThumbs extends AsyncTask<Void, Void, Bitmap> {

        private ProgressDialog dialog;
        GPUImage.ResponseListener<Bitmap> responseListener = new GPUImage.ResponseListener<Bitmap>() {

            // Each result is labelled with filterNames[thumbCounter] before the counter moves on,
            // so the first result becomes 1977 with tag 1, the second Amaro with tag 2, and so on.
            public void response(Bitmap bitmap) {
                if (active) {
                    runOnUiThread(new Runnable() {
                        public void run() {

                            LinearLayout linearLayout = new LinearLayout(getApplicationContext());
                            linearLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT));
                            linearLayout.setGravity(Gravity.CENTER);

                            int effect_thumb_padding = (int) getResources().getDimension(R.dimen.effect_thumb_padding);

                            int effect_thumb_paddingleft = (int) getResources().getDimension(R.dimen.effect_thumb_paddingleft);
                            linearLayout.setPadding(effect_thumb_paddingleft, effect_thumb_padding, effect_thumb_paddingleft, effect_thumb_padding);
                            View inflate = getLayoutInflater().inflate(R.layout.lay_thumb, null);
                            LinearLayout linearLayout2 = inflate.findViewById(R.id.llThumb);
                            CircleImageView imageView = inflate.findViewById(R.id.ivThumb);
                            imageView.setImageBitmap(bitmap);
                            ((TextView) inflate.findViewById(R.id.tvEffectName)).setText(filterNames[thumbCounter]);
                            thumbCounter++;
                            linearLayout2.setTag(thumbCounter);
                            linearLayout2.setOnClickListener(thumbClickListener);
                            if (active) {
                                linearLayouts.add(linearLayout2);
                                linearLayout.addView(inflate);
                                thumbFrames.add((FrameLayout) imageView.getParent());
                                thumbStrip.addView(linearLayout);
                            }


                        }
                    });
                }
            }

        };

        private AddFilterThumbs() {
        }

        /**
         * The method returns null, so onPostExecute gets no bitmap; the thumbs arrive only through
         * responseListener.
         */
        public Bitmap doInBackground(Void[] voidArr) {
            GPUImage.getBitmapForMultipleFilters(ThumbnailUtils.extractThumbnail(mbitmap, 100, 100), filters, responseListener);
            return null;
        }

        public void onPostExecute(Bitmap bitmap) {
            SplitterActivity.this.thumbCounter = 0;
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
        }

        /**
         * linearLayouts is created fresh here, which is why the Original thumb is always at
         * position 0 before any filter thumb comes in.
         */
        public void onPreExecute() {
            super.onPreExecute();
            dialog = new ProgressDialog(SplitterActivity.activity);
            dialog.setMessage("Loading...");
            dialog.show();
            SplitterActivity.this.linearLayouts = new ArrayList<>();
            SplitterActivity.this.addDefaultThumb();
        }
    }


    /**
     * Load listener for the large artwork image; its completion callback does nothing beyond the
     * superclass handling.
     */
    class OverlayLoadingListener extends SimpleImageLoadingListener {

        OverlayLoadingListener() {
        }

        public void onLoadingComplete(String str, View view, Bitmap bitmap) {
            super.onLoadingComplete(str, view, bitmap);
        }
    }

    /**
     * Follows the same split as onColorSelected: with artwork shown, the slider changes the
     * overlay view's alpha; otherwise its progress is passed in with the colour and the template
     * cells are redrawn.
     */
    private class SeekBarValue implements SeekBar.OnSeekBarChangeListener {
        private SeekBarValue() {
        }

        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            if (SplitterActivity.this.imageViewOverlays.getVisibility() == View.VISIBLE) {
                selectedColor = obterexColorAdapter.getArtworkColor(255, selectedColorIndex);
                imageViewOverlays.setAlpha(Utility.range(SplitterActivity.this.seekBar.getProgress(), 0.0f, 1.0f));
                imageViewOverlays.setColorFilter(selectedColor);
                return;
            }
            selectedColor = obterexColorAdapter.getArtworkColor(progress, selectedColorIndex);
            templateCell.setSelectedColor(selectedColor);
            templateCell.invalidate();
        }

        public void onStartTrackingTouch(SeekBar seekBar) {
        }

        public void onStopTrackingTouch(SeekBar seekBar) {
        }
    }

    /**
     * Cuts the composited bitmap into square cells of gridSize / 3 at the top-left corners of the
     * template cell's rectangles and writes each one as a PNG in the album folder. Only files that
     * were written go into savedPaths. If none were written, an error dialog is shown; otherwise
     * the paths go to GridListActivity_Final and this screen closes.
     */
    private class StartCropping extends AsyncTask<Bitmap, Void, Void> {
        ArrayList<String> savedPaths;
        ArrayList<RectF> rectFS;

        private StartCropping() {
        }

        public Void doInBackground(Bitmap... bitmapArr) {
            Bitmap bitmap = bitmapArr[0];
            Iterator<RectF> it = this.rectFS.iterator();
            while (it.hasNext()) {
                final File dest = new File(project_dir + "/" + file_title);
                RectF rectF = it.next();
                // For gridSize 1080, each cell is 360 by 360 and is taken at the rectangle's left
                // and top cut down to integers.
                Bitmap createBitmap = Bitmap.createBitmap(bitmap, (int) rectF.left, (int) rectF.top, gridSize / 3, gridSize / 3);

                long currentTimeMillis = Utility.getCurrentMilliSecond();

                // File names come from the current millisecond, so each cell gets its own name
                // only when the calls fall in different milliseconds.
                final File file = new File(dest, "image_" + currentTimeMillis + ".png");
                if (!file.getParentFile().exists()) {
                    Log.d("_TAG_", "Creating directory: [ " + file.getParent() + " ] : " + file.getParentFile().mkdirs());
                }
                try {
                    final FileOutputStream fileOutputStream = new FileOutputStream(file);
                    createBitmap.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream);
                    fileOutputStream.close();
                    // A path is stored only after the PNG has been written and its stream closed,
                    // so a failed cell is left out of what the next screen receives.
                    savedPaths.add(file.getAbsolutePath());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            return null;
        }

        public void onPostExecute(Void voidR) {
            super.onPostExecute(voidR);
            SplitterActivity.this.layoutProgress.setVisibility(View.GONE);
            if (savedPaths.size() == 0) {
                new AlertDialog.Builder(SplitterActivity.this)
                        .setMessage("There was problem to save image, please try again.")
                        .setNegativeButton("DISMISS", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialogInterface, int i) {
                                dialogInterface.dismiss();
                            }
                        })
                        .create().show();
                return;
            }
            String[] paths = new String[savedPaths.size()];
            for (int i = 0; i < savedPaths.size(); i++) {
                paths[i] = savedPaths.get(i);
            }
            // The album folder is handed on through ZombieHelper, and the file paths go in the
            // images extra.
            ZombieHelper.file_path = new File(project_dir + "/" + file_title);
            Intent intent = new Intent(SplitterActivity.this, GridListActivity_Final.class);
            intent.putExtra("images", paths);
            startActivity(intent);
            finish();
        }

        /**
         * The rectangles are read on the UI thread before the work begins, so doInBackground never
         * touches the template view.
         */
        public void onPreExecute() {
            super.onPreExecute();
            savedPaths = new ArrayList<>();
            rectFS = templateCell.getRectList();
            layoutProgress.setVisibility(View.VISIBLE);
        }
    }
}
