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
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewTreeObserver;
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

    static Activity activity;
    static Activity currentActivity;
    /**
     * Stays -1 until a filter thumb is picked.
     */
    public static int filterIndex = -1;
    private static ArrayList<View> mViews = new ArrayList<>();
    TextView textViewtitle;
    private AdView adView;
    ViewFlipper viewFlipper;
    int viewportHeight, gridSize, screenWidth, screenHeight;
    DisplayMetrics displayMetrics;
    int thumbCounter;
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
    ImageView imageView, imageView5, imageView3, imageView4;
    ImageView imageView1, imageView2;
    private ImageView imageView_tab_effect;
    private InterstitialAd interstitialAd;
    LinearLayout linearLayout, linearLayout1;
    ArrayList<LinearLayout> linearLayouts;
    private RelativeLayout mAdView;
    private Bitmap mainBit;
    Matrix matrix;
    private Bitmap mbitmap;
    ObterexColorAdapter obterexColorAdapter;
    ObterexTemplateAdapter obterexTemplateAdapter;
    ApplicationClass application;
    TransparentProgressDialog transparentProgressDailog;
    PhotoView photoView;
    private String project_dir;

    ObterexArtworkAdapter artworkAdapter;
    ArrayList<ObterexArtworkBean> artworkBeans;
    RecyclerView recycle;
    RecyclerView recyclerView, recyclerView1;

    RelativeLayout relativeLayout;
    SeekBar seekBar;
    ArrayList<TemplateBean> templateBeans;
    TemplateCell templateCell;
    TextView textView;
    ArrayList<FrameLayout> arrayList1 = new ArrayList<>();
    int templateCellHeight = -1;

    /**
     * Entry 0 of linearLayouts is the Original thumb, so the loop starts at 1 and entry i applies
     * filter i - 1. Filter thumbs are appended in the same order as arrayList, so the fourth strip
     * entry (i = 3) selects filter 2, Brannan.
     */
    View.OnClickListener thumbClickListener = new View.OnClickListener() {
        public void onClick(View view) {
            for (int i = 1; i < SplitterActivity.this.linearLayouts.size(); i++) {
                if (view == SplitterActivity.this.linearLayouts.get(i)) {
                    Bitmap bitmap = SplitterActivity.this.mainBit;
                    SplitterActivity.filterIndex = i - 1;
                    if (i != 0) {
                        SplitterActivity.this.icon = SplitterActivity.this.mainBit;
                    } else {
                        SplitterActivity.this.icon = bitmap;
                    }
                    // The filter always runs on mbitmap, the unfiltered source, so choosing one
                    // filter after another never stacks them.
                    gpuImage.setFilter(SplitterActivity.this.arrayList.get(SplitterActivity.filterIndex));
                    gpuImage.setImage(SplitterActivity.this.mbitmap);
                    SplitterActivity.this.icon = gpuImage.getBitmapWithFilterApplied();
                    SplitterActivity.this.photoView.setImageBitmap(SplitterActivity.this.icon);
                }
            }
        }
    };

    Bitmap bitmap = null;
    int selectedColorIndex = 0;
    int strokeWidth = 4;
    TABS grid = TABS.GRID;

    /**
     * One display name per filter added in addFilters, in the same order.
     */
    String[] strings = {"1977", "Amaro", "Brannan", "Earlybird", "Hefe", "Hudson", "Inkwell", "Lomo", "Lord Kelvin", "Nashville", "Rise", "Sierra", "Sutro", "Toaster", "Valencia", "Walden", "Xp roll"};

    float[] matrixValues = new float[9];
    int minRandom = 1, maxRandom = 80;
    String[] pendingPaths = new String[0];
    String[] pendingnames = new String[0];
    Bitmap spareBitmap = null;
    Bitmap croppedPhoto = null;
    Bitmap overlayphoto = null;
    int selectedColor = -1728053248;
    /**
     * Indexed by filterIndex, so the order set in addFilters decides which filter each thumb
     * applies.
     */
    List<GPUImageFilter> arrayList = new ArrayList();

    boolean active = true;
    float rotation = 0;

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
        linearLayout = findViewById(R.id.layoutProgress);
        linearLayout.setVisibility(View.GONE);
        textViewtitle = findViewById(R.id.textViewTitle);

        textView = findViewById(R.id.textViewAddTemplate);
        textView.setOnClickListener(this);
        viewFlipper = findViewById(R.id.viewFlipper);

        seekBar = findViewById(R.id.seekBarColor);
        seekBar.setMax(255);
        seekBar.setProgress(200);
        seekBar.setOnSeekBarChangeListener(new SeekBarValue());

        imageView5 = findViewById(R.id.imageViewTabGrid);
        imageView3 = findViewById(R.id.imageViewTabArtwork);
        imageView4 = findViewById(R.id.imageViewTabColor);
        imageView_tab_effect = findViewById(R.id.imageViewTabEffect);
        imageView = findViewById(R.id.imageViewBack);
        imageView1 = findViewById(R.id.imageViewDone);

        imageView.setOnClickListener(this);
        imageView1.setOnClickListener(this);
        imageView5.setOnClickListener(this);
        imageView3.setOnClickListener(this);
        imageView4.setOnClickListener(this);
        imageView_tab_effect.setOnClickListener(this);

        relativeLayout = findViewById(R.id.layoutMain);
        recyclerView1 = findViewById(R.id.recyclerViewGrids);
        recycle = findViewById(R.id.recyclerViewArtwork);
        recyclerView = findViewById(R.id.recyclerViewColors);
        photoView = findViewById(R.id.imageViewPhoto);

        imageView2 = findViewById(R.id.imageViewOverlays);
        imageView2.setVisibility(4);
        templateCell = findViewById(R.id.imageViewTemplateCell);
        SnappyLinearLayoutManager snappyLinearLayoutManager = new SnappyLinearLayoutManager(getApplicationContext());
        snappyLinearLayoutManager.setSnapType(SnapType.CENTER);
        snappyLinearLayoutManager.setOrientation(0);
        snappyLinearLayoutManager.setSnapInterpolator(new DecelerateInterpolator());
        recyclerView1.setLayoutManager(snappyLinearLayoutManager);
        recyclerView1.setAdapter(obterexTemplateAdapter);
        obterexTemplateAdapter.setOnTemplateCellListener(this);
        SnappyLinearLayoutManager snappyLinearLayoutManager2 = new SnappyLinearLayoutManager(getApplicationContext());
        snappyLinearLayoutManager2.setSnapType(SnapType.CENTER);
        snappyLinearLayoutManager2.setOrientation(0);
        snappyLinearLayoutManager2.setSnapInterpolator(new DecelerateInterpolator());
        recycle.setLayoutManager(snappyLinearLayoutManager2);
        recycle.setAdapter(artworkAdapter);
        artworkAdapter.setOnArtworkClickListener(this);
        SnappyLinearLayoutManager snappyLinearLayoutManager3 = new SnappyLinearLayoutManager(getApplicationContext());
        snappyLinearLayoutManager3.setSnapType(SnapType.CENTER);
        snappyLinearLayoutManager3.setOrientation(0);
        snappyLinearLayoutManager3.setSnapInterpolator(new DecelerateInterpolator());
        recyclerView.setLayoutManager(snappyLinearLayoutManager3);
        recyclerView.setAdapter(obterexColorAdapter);
        obterexColorAdapter.setOnColorListener(this);
    }

    private void intiRuntimeParam() {
        final RelativeLayout relativeLayout2 = relativeLayout;
        ViewTreeObserver viewTreeObserver = relativeLayout2.getViewTreeObserver();
        if (viewTreeObserver.isAlive()) {
            viewTreeObserver.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                @RequiresApi(api = 16)
                public void onGlobalLayout() {
                    // The listener removes itself first, so the grid is set up once after the
                    // first layout and not on every later layout pass.
                    relativeLayout2.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    // Sizes come from the display metrics read in onCreate, not from the measured
                    // layout.
                    gridSize = SplitterActivity.this.screenWidth;
                    viewportHeight = SplitterActivity.this.screenHeight;
                    try {
                        setViews();
                    } catch (Exception unused) {
                    }
                }
            });
        }
    }


    /**
     * Height follows the row count while the width stays gridSize. One row gets a third, two rows
     * get what is left after one third, and anything else gets the full width. With gridSize 1000
     * that is 333, 667 and 1000, so two rows take up the rounding remainder.
     */
    private void setTemplate(TemplateBean templateBean) {
        int num_row;
        int i = gridSize;
        if (templateBean.getNumber_of_row() == 1) {
            num_row = i / 3;
        } else if (templateBean.getNumber_of_row() == 2) {
            num_row = i - (i / 3);
        } else {
            templateBean.getNumber_of_row();
            num_row = i;
        }
        templateCellHeight = num_row;
        FrameLayout.LayoutParams buildLayoutParams2;
        // The photo is rotated after layout, so at 90 or 270 degrees its width and height are
        // swapped here to make the rotated photo cover the same area. The overlay and the template
        // cell are never rotated.
        if (rotation == 0 || rotation == 180) {
            buildLayoutParams2 = new FrameLayout.LayoutParams(gridSize, templateCellHeight);
        } else {
            buildLayoutParams2 = new FrameLayout.LayoutParams(templateCellHeight, gridSize);

        }
        photoView.setRotation(rotation);
        buildLayoutParams2.gravity = Gravity.CENTER;
        photoView.setLayoutParams(buildLayoutParams2);
        FrameLayout.LayoutParams buildLayoutParams = new FrameLayout.LayoutParams(gridSize, templateCellHeight);
        buildLayoutParams.gravity = 17;

        imageView2.setLayoutParams(buildLayoutParams);
        templateCell.setLayoutParams(buildLayoutParams);

        // For the template cell, the seek bar progress is passed to getArtworkColor together with
        // the chosen color index.
        selectedColor = obterexColorAdapter.getArtworkColor(seekBar.getProgress(), selectedColorIndex);

        // The template cell is sized to the same gridSize by templateCellHeight box as the
        // overlay, and its rectangles later set where the tiles are cut.
        templateCell.setViewWidth(gridSize);
        templateCell.setViewHeight(templateCellHeight);


        templateCell.isThumb(true);

        templateCell.setNumRows(templateBean.getNumber_of_row());
        templateCell.setStrokeWidth(strokeWidth);
        templateCell.setNormalColor(ContextCompat.getColor(getApplicationContext(), R.color.transparent));

        templateCell.setSelectedColor(selectedColor);
        templateCell.setTemplateBean(templateBean);
    }

    /**
     * Runs after the first layout. mainBit and mbitmap refer to the same bitmap decoded from
     * ZombieHelper.main_uri, and both keep their old values if decoding throws an IOException.
     */
    private void setViews() {
        photoView.setImageURI(ZombieHelper.main_uri);
        try {
            mainBit = MediaStore.Images.Media.getBitmap(getContentResolver(), ZombieHelper.main_uri);
            mbitmap = mainBit;
        } catch (IOException e) {
            e.printStackTrace();
        }

        imageView5.setAlpha(1.0f);
        imageView3.setAlpha(0.8f);
        imageView4.setAlpha(0.8f);

        matrix = photoView.getImageMatrix();
        matrix.getValues(matrixValues);
        // The first template in the list is applied on start, so templateBeans needs at least one
        // entry.
        setTemplate(templateBeans.get(0));
    }

    /**
     * The overlay is the artwork image when it is showing, otherwise the template cell's own
     * rendering.
     */
    private void startCaptureImageAndCrop() {


        if (imageView2.getVisibility() == View.VISIBLE) {
            imageView2.setDrawingCacheEnabled(true);
            imageView2.buildDrawingCache();
            overlayphoto = Bitmap.createBitmap(imageView2.getDrawingCache(true)
                    .copy(Bitmap.Config.ARGB_8888, false), 0, 0,
                    imageView2.getDrawingCache(true).getWidth(),
                    imageView2.getDrawingCache(true).getHeight());
            imageView2.destroyDrawingCache();

        } else {
            overlayphoto = templateCell.getViewBitmap();
        }


        croppedPhoto = photoView.getCroppedBitmap();
        croppedPhoto.getConfig();
        bitmap = Bitmap.createBitmap(croppedPhoto.getWidth(),
                croppedPhoto.getHeight(), Bitmap.Config.ARGB_8888);

        // The photo is drawn fully opaque first. Only afterwards is the paint alpha set to the
        // seek bar value, from 0 to 255, so only the overlay is blended.
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setFilterBitmap(true);
        canvas.drawBitmap(croppedPhoto, 0, 0, paint);
        paint.setAlpha(seekBar.getProgress());
        canvas.drawBitmap(overlayphoto, 0, 0, paint);
        // Tiles are cut and written on a background task, not on the UI thread.
        new StartCropping().execute(bitmap);
    }

    /**
     * The Original thumb restores mbitmap through its image's own click listener, and its tag is
     * 0.
     */
    public void addDefaultThumb() {
        LinearLayout linearLayout2 = new LinearLayout(getApplicationContext());
        linearLayout2.setLayoutParams(new LinearLayout.LayoutParams(-2, -1));
        linearLayout2.setGravity(17);

        int effect_thumb_padding = (int) getResources().getDimension(R.dimen.effect_thumb_padding);

        int effect_thumb_paddingleft = (int) getResources().getDimension(R.dimen.effect_thumb_paddingleft);
        linearLayout2.setPadding(effect_thumb_paddingleft, effect_thumb_padding, effect_thumb_paddingleft, effect_thumb_padding);
        View inflate = getLayoutInflater().inflate(R.layout.lay_thumb, null);
        LinearLayout linearLayout3 = inflate.findViewById(R.id.llThumb);
        CircleImageView imageView = inflate.findViewById(R.id.ivThumb);
        imageView.setImageBitmap(ThumbnailUtils.extractThumbnail(SplitterActivity.this.mbitmap, 100, 100));

        ((TextView) inflate.findViewById(R.id.tvEffectName)).setText("Original");
        imageView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                SplitterActivity.this.photoView.setImageBitmap(SplitterActivity.this.mbitmap);
            }
        });
        linearLayout3.setTag(Integer.valueOf(0));
        linearLayout3.setOnClickListener(this.thumbClickListener);
        this.linearLayouts.add(linearLayout3);
        linearLayout2.addView(inflate);
        arrayList1.add((FrameLayout) imageView.getParent());
        linearLayout1.addView(linearLayout2);

    }

    /**
     * The order here must match strings, because thumb names are looked up by position. Both hold
     * 17 entries.
     */
    public void addFilters() {
        this.arrayList.add(new IF1977Filter(getApplicationContext()));
        this.arrayList.add(new IFAmaroFilter(getApplicationContext()));
        this.arrayList.add(new IFBrannanFilter(getApplicationContext()));
        this.arrayList.add(new IFEarlybirdFilter(getApplicationContext()));
        this.arrayList.add(new IFHefeFilter(getApplicationContext()));
        this.arrayList.add(new IFHudsonFilter(getApplicationContext()));
        this.arrayList.add(new IFInkwellFilter(getApplicationContext()));
        this.arrayList.add(new IFLomoFilter(getApplicationContext()));
        this.arrayList.add(new IFLordKelvinFilter(getApplicationContext()));
        this.arrayList.add(new IFNashvilleFilter(getApplicationContext()));
        this.arrayList.add(new IFRiseFilter(getApplicationContext()));
        this.arrayList.add(new IFSierraFilter(getApplicationContext()));
        this.arrayList.add(new IFSutroFilter(getApplicationContext()));
        this.arrayList.add(new IFToasterFilter(getApplicationContext()));
        this.arrayList.add(new IFValenciaFilter(getApplicationContext()));
        this.arrayList.add(new IFWaldenFilter(getApplicationContext()));
        this.arrayList.add(new IFXprollFilter(getApplicationContext()));
        this.thumbCounter = 0;
    }

    /**
     * Asks for confirmation only while the progress layout is visible, which is while tiles are
     * being written.
     */
    public void confirmExit() {
        if (linearLayout.getVisibility() == View.VISIBLE) {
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
     * No active network counts as offline, and a network that is still connecting counts as
     * online.
     */
    public boolean isOnline() {
        NetworkInfo activeNetworkInfo = ((ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting();
    }


    /**
     * Returns null when connecting or decoding fails. decodeStream also returns null for data it
     * cannot decode.
     */
    public Bitmap loadBitmap(String imageUrl) {
        InputStream in = null;
        try {
            URLConnection connection = new URL(imageUrl).openConnection();
            connection.connect();
            in = connection.getInputStream();
            // The streams are closed on every path, so a later close can reach a stream that is
            // already closed.
            BufferedInputStream batchBitmap = new BufferedInputStream(in, 8192);
            try {
                Bitmap bitmap = BitmapFactory.decodeStream(batchBitmap);
                batchBitmap.close();
                if (in != null)
                    in.close();
                return bitmap;
            } catch (Exception decodeException) {
                decodeException.printStackTrace();
                try {
                    batchBitmap.close();
                } catch (IOException e) {
                    e.printStackTrace();
                } finally {
                    if (in != null)
                        in.close();
                }
                return null;
            } finally {
                try {
                    batchBitmap.close();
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
     * 10003 is the request code used when onClick opens AddGridActivity. The new template is put
     * first in both the list and the database and applied at once. rows defaults to 3 when the
     * extra is absent.
     */
    public void onActivityResult(int i, int i2, Intent intent) {
        super.onActivityResult(i, i2, intent);
        if (i2 == -1 && i == 10003 && intent != null && intent.hasExtra("is_added")) {
            TemplateBean templateBean = new TemplateBean(intent.getIntExtra("rows", 3), intent.getStringExtra("has_color"), intent.getStringExtra("matrix"), intent.getStringExtra("_date"), "", "");
            this.templateBeans.add(0, templateBean);
            this.obterexTemplateAdapter.notifyItemInserted(0);
            this.recyclerView1.smoothScrollToPosition(0);
            this.databaseManager.insertTemplate(templateBean);
            setTemplate(templateBean);
        }
    }

    public void onArtworkClicked(int i) {
        TemplateBean templateBean = new TemplateBean();
        ObterexArtworkBean artworkBean = artworkAdapter.getArtworkBean(i);
        templateBean.setNumber_of_row(artworkBean.getNumberrows());
        String cellMatrix;
        // The cell matrix holds three characters per row, all '0': 9 for three rows, 6 for two, 3
        // for one.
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
        imageView2.setVisibility(View.VISIBLE);
        // getArtworkColor gets 255 for artwork, so the seek bar changes the artwork only through
        // the view's alpha and not through the tint color.
        selectedColor = obterexColorAdapter.getArtworkColor(255, selectedColorIndex);
        imageView2.setAlpha(Utility.range(seekBar.getProgress(), 0.0f, 1.0f));
        imageView2.setColorFilter(selectedColor);
        recycle.smoothScrollToPosition(i);
        ImageLoader.getInstance().displayImage(artworkAdapter.getBigImage(i), imageView2, application.getFadeInDisplayer(), new SplitterActivity.Oncliccc());
    }

    public void onBackPressed() {
        confirmExit();
    }

    /**
     * Choosing a grid hides the artwork overlay and shows the template's color cells again.
     */
    public void onCellClicked(int i) {
        setTemplate(templateBeans.get(i));
        imageView2.setVisibility(View.INVISIBLE);
        templateCell.setShowColor(true);
        templateCell.invalidate();
        recyclerView1.smoothScrollToPosition(i);
    }

    /**
     * The add-template view falls through to the startActivityForResult at the end, and every
     * other handled id returns before it.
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
                            // A tab click is ignored when that tab is already current. The flipper
                            // children are 0 grid, 1 artwork, 2 effects and 3 color.
                            if (grid != TABS.ARTWORK) {
                                grid = TABS.ARTWORK;
                                viewFlipper.setDisplayedChild(1);
                                imageView5.setAlpha(0.8f);
                                imageView_tab_effect.setAlpha(0.8f);
                                horizontalScrollView.setVisibility(8);
                                imageView3.setAlpha(1.0f);
                                imageView4.setAlpha(0.8f);
                                return;
                            }
                            return;
                        case R.id.imageViewTabColor:
                            if (grid != TABS.COLOR) {
                                grid = TABS.COLOR;
                                viewFlipper.setDisplayedChild(3);
                                imageView5.setAlpha(0.8f);
                                imageView3.setAlpha(0.8f);
                                imageView_tab_effect.setAlpha(0.8f);
                                horizontalScrollView.setVisibility(8);
                                imageView4.setAlpha(1.0f);
                                return;
                            }
                            return;
                        case R.id.imageViewTabEffect: {
                            if (grid != TABS.EFFECTS) {
                                grid = TABS.EFFECTS;
                                imageView5.setAlpha(0.8f);
                                imageView3.setAlpha(0.8f);
                                imageView4.setAlpha(0.8f);
                                viewFlipper.setDisplayedChild(2);
                                imageView_tab_effect.setAlpha(1.0f);
                                horizontalScrollView.setVisibility(View.VISIBLE);
                                // Effect thumbnails are built only once, while the strip is still
                                // empty.
                                if (linearLayout1.getChildCount() < 1) {
                                    new addThumbToHs2().execute(new Void[0]);
                                }
                            }
                            return;
                        }
                        case R.id.imageViewTabGrid:
                            if (grid != TABS.GRID) {
                                grid = TABS.GRID;
                                viewFlipper.setDisplayedChild(0);
                                horizontalScrollView.setVisibility(8);
                                imageView5.setAlpha(1.0f);
                                imageView3.setAlpha(0.8f);
                                imageView_tab_effect.setAlpha(0.8f);
                                imageView4.setAlpha(0.8f);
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
     * A color change goes to the artwork tint when the artwork overlay is showing, otherwise to
     * the selected cells of the template cell.
     */
    public void onColorSelected(int i) {
        selectedColorIndex = i;
        if (imageView2.getVisibility() == View.VISIBLE) {
            selectedColor = obterexColorAdapter.getArtworkColor(255, i);
            imageView2.setAlpha(Utility.range(seekBar.getProgress(), 0.0f, 1.0f));
            imageView2.setColorFilter(selectedColor);
        } else {
            selectedColor = obterexColorAdapter.getArtworkColor(seekBar.getProgress(), i);
            templateCell.setSelectedColor(selectedColor);
            templateCell.invalidate();
        }
        recyclerView.smoothScrollToPosition(i);
    }

    public void onCreate(Bundle bundle) {
        // Window features must be requested before setContentView, and super.onCreate comes after
        // them here.
        requestWindowFeature(1);
        getWindow().setFlags(1024, 1024);
        super.onCreate(bundle);
        setContentView(R.layout.activity_splitter);
        sharedPreferences = getApplicationContext().getSharedPreferences("MyPref", 0);
        editor = sharedPreferences.edit();
        // nextInt(80) + 1 gives a number from 1 to 80 inclusive, used in the default album name.
        file_no = new Random().nextInt((maxRandom - minRandom) + 1) + minRandom;
        displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        this.screenHeight = displayMetrics.heightPixels;
        this.screenWidth = displayMetrics.widthPixels;
        // initParams comes first because it creates the adapters that initViews attaches. Both
        // need the content view set above.
        initParams();
        initViews();
        // Needs relativeLayout, which initViews looks up.
        intiRuntimeParam();

        RelativeLayout adContainer = (RelativeLayout) findViewById(R.id.adViewContainer);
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

        transparentProgressDailog = new TransparentProgressDialog(this, R.drawable.spinner);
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
                    transparentProgressDailog.show();

                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            transparentProgressDailog.dismiss();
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
        transparentProgressDailog.dismiss();
        activity = null;
        currentActivity = null;
        super.onDestroy();
    }

    /**
     * An empty name falls back to "nine_cut" plus file_no. Tiles go into a folder of that name
     * under Pictures/9 Cut Insta Grid/Albums. If that folder already exists, nothing is cut and a
     * toast is shown.
     */
    public void saveDialog() {
        android.app.AlertDialog.Builder alert = new android.app.AlertDialog.Builder(this);

        android.app.AlertDialog.Builder alert2
                = new android.app.AlertDialog.Builder(currentActivity,
                R.style.AppTheme);
        final EditText editText = new EditText(this);
        alert.setTitle("Album Name");
        alert.setView(editText);
        editText.setHint("Album 1");

        alert.setPositiveButton("Yes", new DialogInterface.OnClickListener() {

            public void onClick(DialogInterface dialog, int whichButton) {
                if (editText.getText().toString().equals("")) {
                    file_title = "nine_cut" + file_no;
                    project_dir = new StringBuilder(String.valueOf(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES + "/9 Cut Insta Grid/Albums"))).toString();
                    File path = new File(project_dir);
                    if (!(path.exists())) {
                        path.mkdirs();
                    }
                    String file_title1 = file_title;
                    String path2 = project_dir;
                    final File dest = new File(path2 + "/" + file_title1);
                    // Cropping starts only after a new album folder has been made.
                    if (!dest.exists()) {
                        dest.mkdir();
                        startCaptureImageAndCrop();
                    } else {
                        Toast.makeText(SplitterActivity.this, "Album already exists !!", Toast.LENGTH_SHORT).show();
                    }

                } else {
                    file_title = editText.getText().toString();
                    project_dir = new StringBuilder(String.valueOf(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES + "/9 Cut Insta Grid/Albums"))).toString();
                    File path = new File(project_dir);
                    if (!(path.exists())) {
                        path.mkdirs();
                    }
                    String file_title1 = file_title;
                    String path2 = project_dir;
                    final File dest = new File(path2 + "/" + file_title1);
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
     * GPUImage is built with this activity. The static fields keep it as the context for dialogs
     * opened from background tasks.
     */
    private void effect() {
        addFilters();
        currentActivity = this;
        activity = this;
        gpuImage = new GPUImage(currentActivity);
        linearLayout1 = findViewById(R.id.llhsList);
        horizontalScrollView = findViewById(R.id.hsFilterList);
        horizontalScrollView.bringToFront();


    }

    public void dummyClick(View view) {
    }

    /**
     * The tab currently shown. Clicking the current tab again does nothing.
     */
    private enum TABS {
        GRID,
        ARTWORK,
        COLOR,
        EFFECTS
    }


    /**
     * Builds the effect strip. onPreExecute resets linearLayouts and adds the Original thumb at
     * index 0, and each filtered thumbnail is then appended on the UI thread.
     */
    private class addThumbToHs2 extends AsyncTask<Void, Void, Bitmap> {

        private ProgressDialog dialog;
        GPUImage.ResponseListener<Bitmap> responseListener = new GPUImage.ResponseListener<Bitmap>() {

            public void response(Bitmap bitmap) {
                if (active) {
                    runOnUiThread(new Runnable() {
                        public void run() {

                            LinearLayout linearLayout = new LinearLayout(getApplicationContext());
                            linearLayout.setLayoutParams(new LinearLayout.LayoutParams(-2, -1));
                            linearLayout.setGravity(17);

                            int effect_thumb_padding = (int) getResources().getDimension(R.dimen.effect_thumb_padding);

                            int effect_thumb_paddingleft = (int) getResources().getDimension(R.dimen.effect_thumb_paddingleft);
                            linearLayout.setPadding(effect_thumb_paddingleft, effect_thumb_padding, effect_thumb_paddingleft, effect_thumb_padding);
                            View inflate = getLayoutInflater().inflate(R.layout.lay_thumb, null);
                            LinearLayout linearLayout2 = inflate.findViewById(R.id.llThumb);
                            CircleImageView imageView = inflate.findViewById(R.id.ivThumb);
                            imageView.setImageBitmap(bitmap);
                            ((TextView) inflate.findViewById(R.id.tvEffectName)).setText(strings[thumbCounter]);
                            thumbCounter++;
                            linearLayout2.setTag(Integer.valueOf(thumbCounter));
                            linearLayout2.setOnClickListener(thumbClickListener);
                            if (active) {
                                linearLayouts.add(linearLayout2);
                                linearLayout.addView(inflate);
                                arrayList1.add((FrameLayout) imageView.getParent());
                                linearLayout1.addView(linearLayout);
                            }


                        }
                    });
                }
            }

        };

        private addThumbToHs2() {
        }

        public Bitmap doInBackground(Void[] voidArr) {
            // The filters run on a 100 by 100 thumbnail of mbitmap, not on the full bitmap, and
            // the results arrive through responseListener.
            GPUImage.getBitmapForMultipleFilters(ThumbnailUtils.extractThumbnail(mbitmap, 100, 100), arrayList, responseListener);
            return null;
        }

        public void onPostExecute(Bitmap bitmap) {
            // thumbCounter is reset for the next build of the strip.
            SplitterActivity.this.thumbCounter = 0;
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
        }

        public void onPreExecute() {
            super.onPreExecute();
            dialog = new ProgressDialog(SplitterActivity.activity);
            dialog.setMessage("Loading...");
            dialog.show();
            SplitterActivity.this.linearLayouts = new ArrayList();
            SplitterActivity.this.addDefaultThumb();
        }
    }


    class Oncliccc extends SimpleImageLoadingListener {

        Oncliccc() {
        }

        public void onLoadingComplete(String str, View view, Bitmap bitmap) {
            super.onLoadingComplete(str, view, bitmap);
        }
    }

    private class SeekBarValue implements SeekBar.OnSeekBarChangeListener {
        private SeekBarValue() {
        }

        /**
         * Same split as onColorSelected: the artwork overlay follows the seek bar through its
         * alpha, the template cell through its selected color.
         */
        public void onProgressChanged(SeekBar seekBar, int i, boolean z) {
            if (SplitterActivity.this.imageView2.getVisibility() == View.VISIBLE) {
                selectedColor = obterexColorAdapter.getArtworkColor(255, selectedColorIndex);
                imageView2.setAlpha(Utility.range(SplitterActivity.this.seekBar.getProgress(), 0.0f, 1.0f));
                imageView2.setColorFilter(selectedColor);
                return;
            }
            selectedColor = obterexColorAdapter.getArtworkColor(i, selectedColorIndex);
            templateCell.setSelectedColor(selectedColor);
            templateCell.invalidate();
        }

        public void onStartTrackingTouch(SeekBar seekBar) {
        }

        public void onStopTrackingTouch(SeekBar seekBar) {
        }
    }

    private class StartCropping extends AsyncTask<Bitmap, Void, Void> {
        ArrayList<String> savedPaths;
        ArrayList<RectF> rectFS;

        private StartCropping() {
        }

        public Void doInBackground(Bitmap... bitmapArr) {
            Bitmap bitmap = bitmapArr[0];
            // rectFS was read once in onPreExecute on the UI thread, so this loop works from that
            // snapshot of the template cell's rectangles.
            ArrayList<RectF> arrayList = this.rectFS;
            Iterator it = arrayList.iterator();
            while (it.hasNext()) {
                String file_title1 = file_title;
                String path = project_dir;
                final File dest = new File(path + "/" + file_title1);
                RectF rectF = (RectF) it.next();
                // Every tile is a gridSize / 3 square starting at the rectangle's left and top
                // corner. With gridSize 1080 each saved tile is 360 by 360 pixels.
                Bitmap createBitmap = Bitmap.createBitmap(bitmap, (int) rectF.left, (int) rectF.top, gridSize / 3, gridSize / 3);

                long currentTimeMillis = Utility.getCurrentMilliSecond();

                final File file = new File(dest, "image_" + currentTimeMillis + ".png");
                if (!file.getParentFile().exists()) {
                    Log.d("_TAG_", "Creating directory: [ " + file.getParent() + " ] : " + file.getParentFile().mkdirs());
                }
                // A tile that fails to write is only logged and left out of savedPaths, so the
                // result list can be shorter than the rectangle list.
                try {
                    final FileOutputStream fileOutputStream = new FileOutputStream(file);
                    createBitmap.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream);
                    fileOutputStream.close();
                    savedPaths.add(file.getAbsolutePath());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            return null;
        }

        public void onPostExecute(Void voidR) {
            super.onPostExecute(voidR);
            SplitterActivity.this.linearLayout.setVisibility(View.GONE);
            // An empty savedPaths means no tile was written, so the user gets an error and stays
            // on this screen.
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
            // Paths keep the order of the template cell's rectangles and go to
            // GridListActivity_Final under the "images" extra. This activity then finishes.
            String[] ArryaPath = new String[savedPaths.size()];
            for (int i = 0; i < savedPaths.size(); i++) {
                ArryaPath[i] = savedPaths.get(i);
            }

            String path = project_dir;
            String str_file_title = file_title;
            // ZombieHelper.file_path is set to the album folder before the next activity starts.
            ZombieHelper.file_path = new File(path + "/" + str_file_title);
            Intent intent = new Intent(SplitterActivity.this, GridListActivity_Final.class);
            intent.putExtra("images", ArryaPath);
            startActivity(intent);
            finish();
        }

        /**
         * Shows the progress layout, and confirmExit asks before leaving while it is visible.
         */
        public void onPreExecute() {
            super.onPreExecute();
            savedPaths = new ArrayList<>();
            // The rectangles are taken from the template cell as it is laid out when saving
            // starts.
            rectFS = templateCell.getRectList();
            linearLayout.setVisibility(View.VISIBLE);
        }
    }
}
