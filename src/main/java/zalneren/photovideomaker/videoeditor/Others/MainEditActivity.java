/*
 * Runs the template editing screen: it picks the chosen template from MainActivity.categories,
 * downloads and unpacks its archive when the template folder is missing, then fills
 * SharedState.bitmaps on a background task with the template's own images followed by the user's
 * pictures. Control passes between onCreate, UnzipTask, reloadAnimation and LoadImagesTask through
 * listener and runnable classes that receive this activity, some after a one-second delay. Most
 * state is shared through static SharedState fields, so lifecycle methods branch on flags such as
 * isInitialized and isRunning. A MediaPlayer plays the music and drives the seek bar through
 * progressRunnable, and onDestroy releases it.
 */
package zalneren.photovideomaker.videoeditor.Others;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.PorterDuff;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import app.creation.SharedState;
import config.AppConfig;
import app.creation.EditItemAdapter;
import app.creation.HideOnClickListener;
import app.creation.MusicResetClickListener;
import app.creation.MusicPreparedListener;
import app.creation.MusicCompletionListener;
import app.creation.BackPressClickListener;
import app.creation.PlayPauseClickListener;
import app.creation.SaveClickListener;
import app.creation.NoneSourceClickListener;
import app.creation.DefaultSourceClickListener;
import app.creation.LocalMusicClickListener;
import app.creation.MusicSettingClickListener;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.concurrent.TimeUnit;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import downloadprogress.DownloadProgressListener;
import com.airbnb.lottie.LottieCompositionFactory;
import com.downloader.PRDownloader;
import com.downloader.PRDownloaderConfig;
import downloadstart.DownloadStartListener;
import downloadpause.DownloadPauseListener;

import zalneren.photovideomaker.videoeditor.R;
import zalneren.photovideomaker.videoeditor.AddMusic.MusicProcessor;
import zalneren.photovideomaker.videoeditor.Lottie.others.LottieAnimationView;
import zalneren.photovideomaker.videoeditor.NewAds.ads.bannerAds.BannerAdView;
import zalneren.photovideomaker.videoeditor.Select_Language.BaseLanguageActivity;
import zalneren.photovideomaker.videoeditor.activities.MainActivity;
import zalneren.photovideomaker.videoeditor.models.DataListModel;

public class MainEditActivity extends BaseLanguageActivity {
    /**
     * Reset to 0 in each onCreate; being static, it is shared by every instance of the screen.
     */
    public static int musicDuration;
    /**
     * The activity most recently created; onCreate sets it.
     */
    public static MainEditActivity instance;
    /**
     * Created in LoadImagesTask.onPostExecute and null until then; every use in this file checks
     * for null before touching it.
     */
    public MediaPlayer player;
    public RelativeLayout mainLayout;
    public ImageView playPauseButton;
    public TextView startTimeText;
    public TextView endTimeText;
    public SeekBar seekBar;
    public RelativeLayout loadingCard;
    public TextView musicNameText;
    public LinearLayout musicLayout;
    public LinearLayout noneLayout;
    public LinearLayout defaultLayout;
    public LinearLayout localLayout;
    public ImageView noneImage;
    public ImageView defaultImage;
    public ImageView localImage;
    public TextView noneText;
    public TextView defaultText;
    public TextView localText;
    public RelativeLayout musicSettingLayout;
    public ImageView musicCloseButton;
    public ImageView musicDoneButton;
    /**
     * Starts as "default" in onCreate, matching the default music option highlighted there.
     */
    public String selectedMusicType;
    public String blankMusicPath;
    public MusicProcessor musicProcessor;
    public TextView makeVideoButton;
    public LinearLayout musicBottomLayout;
    public ImageView backButton;
    /**
     * Index into SharedState.bitmaps of the slot onResume refreshes: the template's own image
     * count plus SharedState.currentPosition.
     */
    public int currentImageIndex;
    /**
     * Slot number used by onActivityResult; it indexes selectedIds and transitionIds and forms the
     * "image_" key looked up in selectedPaths.
     */
    public int imageIndex;
    public long pendingTime;
    public FrameLayout bottomAdContainer;
    public long lastUpdateTime;
    public long lastClickTime;
    public int samplesPerFrame;
    public int sampleRate;
    public LottieAnimationView lottieView;
    public RecyclerView imageRecycler;
    public EditItemAdapter imageAdapter;
    /**
     * False while the template is downloaded or loaded; LoadImagesTask.onPostExecute sets it, and
     * only after that does back press offer the discard dialog.
     */
    public boolean isVideoReady = false;
    /**
     * Bound to the looper of the thread that builds the activity, the main thread, so
     * progressRunnable runs where it may update views.
     */
    public Handler handler = new Handler();
    /**
     * Last player position in milliseconds, kept as a double and cast for the seek bar.
     */
    public double currentPosition = 0.0;
    /**
     * Reposts itself every 1 ms for as long as player is non-null when it runs. The seek bar
     * progress is in milliseconds, cast to int.
     */
    public Runnable progressRunnable = new Runnable() {
        @Override
        public final void run() {
            MainEditActivity activity = MainEditActivity.this;
            MediaPlayer player = activity.player;
            if (player != null) {
                activity.currentPosition = player.getCurrentPosition();
                MainEditActivity.this.startTimeText.setText("" + MainEditActivity.formatTime((long) MainEditActivity.this.currentPosition));
                MainEditActivity.this.seekBar.setProgress((int) MainEditActivity.this.currentPosition);
                MainEditActivity.this.handler.postDelayed(this, 1L);
            }
        }
    };
    /**
     * Position in SharedState.imagePaths of the next user picture LoadImagesTask decodes; it rises
     * once per slot and starts at 0 for each activity instance.
     */
    public int processedImageCount = 0;

    // Creates the folder, or the parent folders of a file together with a ".nomedia" marker
    public static File prepareFile(String path, boolean isDirectory) {
        File file = new File(path);
        if (isDirectory) {
            file.mkdirs();
        } else if (!file.getParentFile().exists()) {
            file.getParentFile().mkdirs();
            File noMedia = new File(file.getParentFile(), ".nomedia");
            if (!noMedia.exists()) {
                try {
                    noMedia.createNewFile();
                } catch (IOException ignored) {}
            }
            file = new File(file.getAbsolutePath());
        }
        return file;
    }

    /**
     * Finds the longest run of characters of the shorter string that also occurs in the longer one
     * by testing every substring of the shorter, about n cubed work for length n. Ties keep the
     * earliest start, since only a strictly longer match replaces the result, and no shared
     * character gives "". For "/f/tpl/a.png" and "/f/tpl/b/c.png" it returns "/f/tpl/".
     */
    public static String longestCommonSubstring(String first, String second) {
        String longer = first.length() >= second.length() ? first : second;
        String shorter = first.length() >= second.length() ? second : first;
        int length = shorter.length();
        String substring = "";
        int maxLength = 0;
        for (int i = 0; i < length; i++) {
            for (int j = i + 1; j <= length; j++) {
                if (longer.contains(shorter.substring(i, j)) && j - i > maxLength) {
                    substring = shorter.substring(i, j);
                    maxLength = j - i;
                }
            }
        }
        return substring;
    }

    // Extracts the archive and returns the common root folder of its entries, or the target folder
    public static String unzip(String zipPath, String destDir) throws IOException {
        String rootDir = null;
        InputStream inputStream = null;
        BufferedOutputStream outputStream = null;
        // An empty destination falls back to the archive path without its extension, so "/d/t.zip"
        // extracts into "/d/t".
        if (TextUtils.isEmpty(destDir)) {
            destDir = zipPath.substring(0, zipPath.lastIndexOf("."));
        }
        ZipFile zipFile = new ZipFile(zipPath);
        try {
            Enumeration<? extends ZipEntry> entries = zipFile.entries();
            if (entries != null) {
                ArrayList<String> paths = new ArrayList<>();
                // Canonical form with a trailing separator, so a sibling folder such as "/d/t2"
                // cannot pass the prefix test for "/d/t".
                String destRoot = new File(destDir).getCanonicalPath() + File.separator;
                while (entries.hasMoreElements()) {
                    ZipEntry entry = entries.nextElement();
                    // Any entry whose resolved path leaves the target folder, for example through
                    // ".." parts, stops the whole extraction with an IOException; files written
                    // before it stay on disk.
                    if (!new File(destDir, entry.getName()).getCanonicalPath().startsWith(destRoot)) {
                        throw new IOException("Zip entry outside target folder: " + entry.getName());
                    }
                    String path;
                    if (entry.isDirectory()) {
                        // Directory entries avoid a doubled separator when the target already ends
                        // in "/"; file entries always add one.
                        if (destDir.endsWith("/")) {
                            path = destDir + entry.getName();
                        } else {
                            path = destDir + File.separator + entry.getName();
                        }
                        prepareFile(path, true);
                    } else {
                        path = destDir + File.separator + entry.getName();
                        File file = prepareFile(path, false);
                        outputStream = new BufferedOutputStream(new FileOutputStream(file));
                        inputStream = zipFile.getInputStream(entry);
                        // Copies in 4096-byte chunks until read returns -1, then flushes and
                        // closes that file's output before moving to the next entry.
                        byte[] buffer = new byte[4096];
                        while (true) {
                            int read = inputStream.read(buffer, 0, 4096);
                            if (read < 0) {
                                break;
                            }
                            outputStream.write(buffer, 0, read);
                        }
                        outputStream.flush();
                        outputStream.close();
                    }
                    // Every entry path, directory or file, is kept for the root calculation below.
                    paths.add(path);
                }
                // Zero entries leave rootDir null, so the target folder is returned; one entry
                // gives its parent folder; more entries are reduced in turn to the longest
                // substring all paths share.
                int size = paths.size();
                if (size < 2) {
                    if (size == 1) {
                        rootDir = new File(paths.get(0)).getParent();
                    }
                } else {
                    String common = paths.get(0);
                    for (int i = 1; i < size; i++) {
                        common = longestCommonSubstring(common, paths.get(i));
                    }
                    if (!TextUtils.isEmpty(common)) {
                        rootDir = common;
                    }
                }
                // A shared substring can end mid-name, as "/f/tpl/img" does for "/f/tpl/img1" and
                // "/f/tpl/img2"; when it is not an existing folder, its parent "/f/tpl" is used
                // instead.
                if (!TextUtils.isEmpty(rootDir)) {
                    File root = new File(rootDir);
                    if (!root.isDirectory()) {
                        rootDir = root.getParent();
                    }
                }
                paths.clear();
            }
        } finally {
            if (inputStream != null) {
                inputStream.close();
            }
            if (outputStream != null) {
                outputStream.close();
            }
        }
        return !TextUtils.isEmpty(rootDir) ? rootDir : destDir;
    }

    // Clears the animation caches and loads the template's config.json
    public final void reloadAnimation() {
        Context context = getApplicationContext();
        // Dropping the library's in-memory compositions first means no composition cached from an
        // earlier template is reused by the load below.
        LottieCompositionFactory.clearCache(context);
        // Files in the network cache folder are deleted one by one before the folder itself,
        // because File.delete does not remove a folder that still has contents.
        File cacheDir = new File(context.getCacheDir(), "lottie_network_cache");
        if (cacheDir.exists()) {
            File[] files = cacheDir.listFiles();
            if (files != null && files.length > 0) {
                for (File file : files) {
                    file.delete();
                }
            }
            cacheDir.delete();
        }
        // The chained assignment also stores the config path in SharedState.currentTitle; it
        // relies on SharedState.outputPath having been set in onCreate.
        String configPath = SharedState.currentTitle = getFilesDir() + "/" + SharedState.outputPath + "/config.json";
        lottieView.setAnimation(configPath);
        // The animation is left paused after loading; onResume starts it when
        // SharedState.isInitialized is set.
        lottieView.pauseAnimation();
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == 69) {
            Uri output = data.getParcelableExtra("com.yalantis.ucrop.OutputUri");
            Bitmap bitmap = Bitmap.createScaledBitmap(BitmapFactory.decodeFile(output != null ? output.getPath() : null),
                    SharedState.selectedIds.get(imageIndex).intValue(),
                    SharedState.transitionIds.get(imageIndex).intValue(), false);
            int index = SharedState.selectedPaths.indexOf("image_" + imageIndex);
            SharedState.bitmaps.set(index, bitmap);
            onResume();
        }
    }

    @Override
    public final void onBackPressed() {
        if (musicLayout.getVisibility() == View.VISIBLE) {
            musicLayout.setVisibility(View.GONE);
        } else {
            SharedState.isRunning = false;
            SharedState.isLoading = false;
            SharedState.isInitialized = false;
            MediaPlayer player = this.player;
            if (player != null && player.isPlaying()) {
                player.pause();
                lottieView.pauseAnimation();
                playPauseButton.setImageResource(R.drawable.play);
                playPauseButton.setVisibility(View.VISIBLE);
            }
            if (isVideoReady) {
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle("Discard Video");
                builder.setMessage("Are you sure you want to discard?");
                builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    @Override
                    public final void onClick(DialogInterface dialogInterface, int i) {
                        MainEditActivity.this.finish();
                        dialogInterface.dismiss();
                    }
                });
                builder.setNegativeButton("Cancel", new DismissClickListener());
                builder.show();
            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_edit_activity);
        // The three shared lists start empty on every creation, dropping entries from an earlier
        // template; selectedIds and transitionIds must be filled before LoadImagesTask reads them
        // by index.
        SharedState.selectedIds = new ArrayList<>();
        SharedState.transitionIds = new ArrayList<>();
        SharedState.selectedPaths = new ArrayList<>();
        instance = this;
        MainEditActivity.musicDuration = 0;
        backButton = (ImageView) findViewById(R.id.back);
        imageRecycler = (RecyclerView) findViewById(R.id.imagerec);
        mainLayout = (RelativeLayout) findViewById(R.id.mainrel);
        playPauseButton = (ImageView) findViewById(R.id.playpause);
        startTimeText = (TextView) findViewById(R.id.starttime);
        endTimeText = (TextView) findViewById(R.id.endtime);
        seekBar = (SeekBar) findViewById(R.id.seekbar);
        loadingCard = (RelativeLayout) findViewById(R.id.loadingcard);
        musicLayout = (LinearLayout) findViewById(R.id.music_lin);
        musicSettingLayout = (RelativeLayout) findViewById(R.id.music_rel);
        makeVideoButton = (TextView) findViewById(R.id.makevideo);
        musicBottomLayout = (LinearLayout) findViewById(R.id.music_lin_bottom);
        musicBottomLayout.setVisibility(View.INVISIBLE);
        noneLayout = (LinearLayout) findViewById(R.id.none_lin);
        defaultLayout = (LinearLayout) findViewById(R.id.default_lin);
        localLayout = (LinearLayout) findViewById(R.id.local_lin);
        noneImage = (ImageView) findViewById(R.id.imgnone);
        defaultImage = (ImageView) findViewById(R.id.imgdefault);
        localImage = (ImageView) findViewById(R.id.imglocal);
        noneText = (TextView) findViewById(R.id.txtnone);
        defaultText = (TextView) findViewById(R.id.txtxdefault);
        localText = (TextView) findViewById(R.id.txtlocal);
        musicCloseButton = (ImageView) findViewById(R.id.music_close);
        musicDoneButton = (ImageView) findViewById(R.id.music_done);
        musicNameText = (TextView) findViewById(R.id.musicname);
        // Marquee scrolling needs single-line text and a selected view, so long music names scroll
        // instead of being cut.
        musicNameText.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        musicNameText.setSelected(true);
        musicNameText.setSingleLine(true);
        lottieView = (LottieAnimationView) findViewById(R.id.animlottie);
        // Play button, music panel and save button stay hidden until the template is ready.
        playPauseButton.setVisibility(View.GONE);
        musicLayout.setVisibility(View.GONE);
        makeVideoButton.setVisibility(View.INVISIBLE);
        // The default music option starts highlighted in the main colour, matching
        // selectedMusicType.
        defaultImage.setColorFilter(getResources().getColor(R.color.main_color), PorterDuff.Mode.MULTIPLY);
        defaultText.setTextColor(getResources().getColor(R.color.main_color));
        selectedMusicType = "default";
        ArrayList<DataListModel> categories = MainActivity.categories;
        // Everything in this block, including every click listener, runs only when
        // SharedState.counter indexes an existing category; otherwise only the banner code below
        // runs and the screen keeps its initial hidden state.
        if (categories != null && categories.size() > SharedState.counter) {
            Integer.parseInt(MainActivity.categories.get(SharedState.counter).height);
            Integer.parseInt(MainActivity.categories.get(SharedState.counter).width);
            // The template name is the last path segment of the zip URL without ".zip", so
            // ".../packs/tpl7.zip" gives "tpl7", and its folder lives directly under
            // getFilesDir().
            String[] zipParts = MainActivity.categories.get(SharedState.counter).zip.split("/");
            SharedState.outputPath = zipParts[zipParts.length - 1].replace(".zip", "");
            String templateDir = getFilesDir() + "/" + SharedState.outputPath;
            // A missing template folder triggers the download to getFilesDir()/<name>.zip, with
            // TemplateDownloadListener receiving the completion or error callback.
            if (!new File(templateDir).exists()) {
                loadingCard.setVisibility(View.VISIBLE);
                isVideoReady = false;
                String templateName = SharedState.outputPath;
                String zipUrl = MainActivity.categories.get(SharedState.counter).zip;
                // Configure the downloader and start the template archive's download
                PRDownloader.initialize(getApplicationContext(), PRDownloaderConfig.newBuilder()
                        .setReadTimeout(20000).setConnectTimeout(20000).setUserAgent("PRDownloader").build());
                String dirPath = String.valueOf(getFilesDir());
                String fileName = templateName + ".zip";
                PRDownloader.download(zipUrl, dirPath, fileName).build()
                        .setOnStartOrResumeListener(new DownloadStartListener())
                        .setOnPauseListener(new DownloadPauseListener())
                        .setOnProgressListener(new DownloadProgressListener())
                        .start(new TemplateDownloadListener(this));
            } else {
                // An existing folder skips the download: the animation loads at once and
                // TemplateReadyRunnable runs on the main thread one second later, with the loading
                // card shown meanwhile.
                isVideoReady = false;
                loadingCard.setVisibility(View.VISIBLE);
                reloadAnimation();
                new Handler(Looper.getMainLooper()).postDelayed(new TemplateReadyRunnable(this), 1000L);
            }
            backButton.setOnClickListener(new BackPressClickListener(this));
            mainLayout.setOnClickListener(new PlayPauseClickListener(this));
            seekBar.setOnTouchListener(null);
            seekBar.setClickable(false);
            seekBar.setOnClickListener(null);
            makeVideoButton.setOnClickListener(new SaveClickListener(this));
            noneLayout.setOnClickListener(new NoneSourceClickListener(this));
            defaultLayout.setOnClickListener(new DefaultSourceClickListener(this));
            localLayout.setOnClickListener(new LocalMusicClickListener(this));
            musicSettingLayout.setOnClickListener(new MusicSettingClickListener(this));
            musicCloseButton.setOnClickListener(new HideOnClickListener(this));
            musicDoneButton.setOnClickListener(new MusicResetClickListener(this));
        }
        bottomAdContainer = (FrameLayout) findViewById(R.id.relative_bottom1);
        // The banner loads only with a network and a non-empty ad unit id; otherwise its container
        // is GONE and takes no space.
        if (AppConfig.isNetworkAvailable(this)) {
            if (!AppConfig.bannerAdId.equals("")) {
                bottomAdContainer.setVisibility(View.VISIBLE);
                ((BannerAdView) findViewById(R.id.bannerView))
                        .loadAd(this, AppConfig.bannerAdId, new BannerAdListener());
            } else {
                bottomAdContainer.setVisibility(View.GONE);
            }
        } else {
            bottomAdContainer.setVisibility(View.GONE);
        }
    }

    @Override
    public final void onPause() {
        // Music and animation are paused together, and the play button reappears with the play
        // icon.
        super.onPause();
        MediaPlayer player = this.player;
        if (player != null && player.isPlaying()) {
            player.pause();
            lottieView.pauseAnimation();
            playPauseButton.setImageResource(R.drawable.play);
            playPauseButton.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Progress updates stop and the music player is freed with the screen.
        handler.removeCallbacks(progressRunnable);
        MediaPlayer player = this.player;
        if (player != null) {
            player.release();
            // With the field null, a progressRunnable that still ran would stop reposting itself.
            this.player = null;
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Each resume deletes the SaveVideo and Video folders under getFilesDir(), including when
        // onActivityResult calls this method directly.
        File saveVideoDir = new File(getApplicationContext().getFilesDir() + "/SaveVideo");
        if (saveVideoDir.exists()) {
            SharedState.deleteRecursive(saveVideoDir);
        }
        File videoDir = new File(getApplicationContext().getFilesDir() + "/Video");
        if (videoDir.exists()) {
            SharedState.deleteRecursive(videoDir);
        }
        if (imageAdapter != null) {
            imageAdapter.notifyDataSetChanged();
        }
        // Refreshes one slot while SharedState.isInitialized is set. The template's own images
        // come first in SharedState.bitmaps, so with 3 files in the images folder and
        // SharedState.currentPosition 2 the slot is bitmaps index 5, keyed "image_5".
        if (SharedState.isInitialized) {
            File imagesDir = new File(getFilesDir() + "/" + SharedState.outputPath + "/images");
            if (imagesDir.exists()) {
                String[] children = imagesDir.list();
                currentImageIndex = SharedState.currentPosition + children.length;
            } else {
                currentImageIndex = SharedState.currentPosition;
            }
            Bitmap newImage = SharedState.bitmaps.get(currentImageIndex);
            // The key must be present in selectedPaths; otherwise indexOf returns -1 and the get
            // below throws.
            int keyIndex = SharedState.selectedPaths.indexOf("image_" + currentImageIndex);
            String bitmapKey = SharedState.selectedPaths.get(keyIndex);
            // Replace the image asset inside the running animation; a null bitmap clears it
            lottieView.updateBitmap(bitmapKey, newImage);
            // Animation and music both restart from zero so they play in step.
            lottieView.setProgress(0.0F);
            lottieView.playAnimation();
            MediaPlayer player = this.player;
            if (player != null) {
                player.seekTo(0);
                player.start();
            }
            seekBar.setProgress(0);
            playPauseButton.setVisibility(View.GONE);
        }
        // Applies newly chosen music while SharedState.isRunning is set: the player is reset and
        // pointed at SharedState.videoUri, whose last path segment becomes the shown name and
        // whose text is kept in SharedState.tempPath. When isInitialized is also set, both blocks
        // run in order.
        if (SharedState.isRunning) {
            try {
                MediaPlayer player = this.player;
                if (player != null) {
                    player.reset();
                    player.setDataSource(String.valueOf(SharedState.videoUri));
                }
                String[] parts = (SharedState.tempPath = String.valueOf(SharedState.videoUri)).split("/");
                String musicName = parts[parts.length - 1];
                musicNameText.setText("" + musicName);
                // Failures in prepare or start are swallowed here so the animation still restarts;
                // an IOException from setDataSource instead skips the rest of the block.
                if (player != null) {
                    try {
                        player.prepare();
                        player.start();
                    } catch (Exception ignored) {}
                }
                lottieView.setProgress(0.0F);
                lottieView.playAnimation();
                // The player is sought back to 0 and started again after preparing, aligning it
                // with the animation restarted just above.
                if (player != null) {
                    player.seekTo(0);
                    player.start();
                }
                seekBar.setProgress(0);
                playPauseButton.setVisibility(View.GONE);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    @SuppressLint("NewApi")
    public static String formatTime(long millis) {
        return String.format("%02d:%02d", TimeUnit.MILLISECONDS.toMinutes(millis), TimeUnit.MILLISECONDS.toSeconds(millis) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millis)));
    }

    /**
     * Fills SharedState.bitmaps off the main thread, first with every file of the template's
     * images folder, then with one prepared user picture for each of the category's no_of_pics
     * slots; onPostExecute then opens the template music and marks the screen ready. Slot
     * positions are bitmaps indexes, so selectedIds and transitionIds must cover every template
     * image plus every slot.
     */
    public final class LoadImagesTask extends AsyncTask<Void, Void, Boolean> {
        @Override
        public final Boolean doInBackground(Void... params) {
            // Cancellation is checked only once, before any decoding starts.
            if (!isCancelled()) {
                File imagesDir = new File(MainEditActivity.this.getFilesDir() + "/" + SharedState.outputPath + "/images");
                if (imagesDir.exists()) {
                    String[] children = imagesDir.list();
                    if (children.length > 0) {
                        for (int i = 0; i < children.length; i++) {
                            // Template images are decoded at full size in the order list returns
                            // them, which File does not promise to be sorted.
                            Bitmap bitmap = BitmapFactory.decodeFile(String.valueOf(new File(imagesDir, children[i])));
                            SharedState.bitmaps.add(bitmap);
                        }
                    }
                }
                // The first slot index is the current size of bitmaps: with 4 template images and
                // no_of_pics 3 the slots are indexes 4 to 6.
                int index = SharedState.bitmaps.size();
                int endIndex = Integer.parseInt(MainActivity.categories.get(SharedState.counter).no_of_pics) + index;
                for (; index < endIndex; index++) {
                    Bitmap bitmap = BitmapFactory.decodeFile(SharedState.imagePaths.get(MainEditActivity.this.processedImageCount));
                    MainEditActivity.this.processedImageCount++;
                    // selectedIds gives the slot width and transitionIds its height, both read at
                    // the bitmaps index.
                    int targetWidth = SharedState.selectedIds.get(index).intValue();
                    int targetHeight = SharedState.transitionIds.get(index).intValue();
                    // Scale the picture so that it covers the target size
                    if (bitmap != null && targetHeight > 0 && targetWidth > 0) {
                        int width = bitmap.getWidth();
                        int height = bitmap.getHeight();
                        float ratio = (float) width / height;
                        float targetWidthF = targetWidth;
                        float targetHeightF = targetHeight;
                        int fitWidth;
                        int fitHeight;
                        // fitWidth and fitHeight are the picture fitted inside the slot; a side
                        // that falls short means that axis is scaled up to the slot instead. For
                        // 1080x1920 into 1080x1080 the fit is 607x1080, so width is short and
                        // scaledHeight becomes 1920 with scaledWidth 1080.
                        if (targetWidthF / targetHeightF > ratio) {
                            fitWidth = (int) (targetHeightF * ratio);
                            fitHeight = targetHeight;
                        } else {
                            fitHeight = (int) (targetWidthF / ratio);
                            fitWidth = targetWidth;
                        }
                        int scaledHeight;
                        int scaledWidth;
                        if (fitWidth < targetWidth) {
                            scaledHeight = targetWidth * height / width;
                            scaledWidth = scaledHeight * width / height;
                        } else {
                            scaledHeight = 0;
                            scaledWidth = 0;
                        }
                        if (fitHeight < targetHeight) {
                            scaledWidth = targetHeight * width / height;
                            scaledHeight = height * scaledWidth / width;
                        }
                        // A zero means no axis fell short, so the slot size is used unchanged.
                        if (scaledWidth == 0) {
                            scaledWidth = targetWidth;
                        }
                        if (scaledHeight == 0) {
                            scaledHeight = targetHeight;
                        }
                        // Each side becomes the larger of its scaled and slot size, so the scaled
                        // picture never ends smaller than the slot and the cut below has room.
                        if (scaledHeight >= targetHeight) {
                            targetHeight = scaledHeight;
                        }
                        if (scaledWidth >= targetWidth) {
                            targetWidth = scaledWidth;
                        }
                        bitmap = Bitmap.createScaledBitmap(bitmap, targetWidth, targetHeight, true);
                    }
                    if (bitmap != null) {
                        // A wide picture's crop offset is width/2 - slot width/2. For 1440x1080
                        // into a 1080-wide slot that is x = 180, which centres the cut. A crop that
                        // throws keeps the uncropped scaled bitmap.
                        try {
                            if (bitmap.getWidth() >= bitmap.getHeight()) {
                                // When the width already equals the slot width, the cut starts at
                                // the left edge and keeps the top rows.
                                if (bitmap.getWidth() == SharedState.selectedIds.get(index).intValue()) {
                                    bitmap = Bitmap.createBitmap(bitmap, 0, 0, SharedState.selectedIds.get(index).intValue(),
                                            SharedState.transitionIds.get(index).intValue());
                                } else {
                                    bitmap = Bitmap.createBitmap(bitmap, bitmap.getWidth() / 2 - SharedState.selectedIds.get(index).intValue() / 2,
                                            0, SharedState.selectedIds.get(index).intValue(),
                                            SharedState.transitionIds.get(index).intValue());
                                }
                            } else if (bitmap.getHeight() >= SharedState.transitionIds.get(index).intValue()) {
                                // A tall picture at least as tall as the slot is cut from its
                                // top-left corner: for 1080x1920 into 1080x1080 the top 1080 rows
                                // stay.
                                bitmap = Bitmap.createBitmap(bitmap, 0, 0, SharedState.selectedIds.get(index).intValue(),
                                        SharedState.transitionIds.get(index).intValue());
                            } else {
                                bitmap = Bitmap.createBitmap(bitmap, 0, bitmap.getHeight() / 2 - bitmap.getWidth() / 2,
                                        SharedState.selectedIds.get(index).intValue(),
                                        SharedState.transitionIds.get(index).intValue());
                            }
                        } catch (Exception ignored) {}
                    }
                    // A picture that fails to decode adds a null entry, so every later slot keeps
                    // its index.
                    SharedState.bitmaps.add(bitmap);
                }
            }
            // Returns null rather than a result; onPostExecute passes it on without reading it.
            return null;
        }

        @Override
        public final void onPostExecute(Boolean result) {
            super.onPostExecute(result);
            MainEditActivity.this.loadingCard.setVisibility(View.GONE);
            MainEditActivity activity = MainEditActivity.this;
            activity.isVideoReady = true;
            // The downloaded archive is removed once the template is loaded; it is present only
            // after a download.
            File zipFile = new File(activity.getApplicationContext().getFilesDir() + "/" + SharedState.outputPath + ".zip");
            if (zipFile.exists()) {
                SharedState.deleteRecursive(zipFile);
            }
            SharedState.currentTitle = activity.getFilesDir() + "/" + SharedState.outputPath + "/config.json";
            // The new player is stored in the field before setup, so it is non-null even when the
            // music file cannot be opened.
            MediaPlayer player = activity.player = new MediaPlayer();
            try {
                // If the template's music.mp3 cannot be set or prepared, the IOException skips the
                // rest: the music bar and save button stay hidden and tempPath is not set, though
                // isVideoReady is already true.
                player.setDataSource(activity.getFilesDir() + "/" + SharedState.outputPath + "/music.mp3");
                activity.musicBottomLayout.setVisibility(View.VISIBLE);
                activity.makeVideoButton.setVisibility(View.VISIBLE);
                activity.musicNameText.setText("Select Music");
                // Prepared and completion listeners are registered before prepare, which blocks
                // until the file is ready.
                activity.player.setOnPreparedListener(new MusicPreparedListener(activity));
                activity.player.setOnCompletionListener(new MusicCompletionListener(activity));
                activity.player.prepare();
                // tempPath holds the music currently in use; onResume overwrites it when a new
                // file is chosen.
                SharedState.tempPath = activity.getFilesDir() + "/" + SharedState.outputPath + "/music.mp3";
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        @Override
        public final void onCancelled() {
            super.onCancelled();
        }

        @Override
        public final void onPreExecute() {
            super.onPreExecute();
        }
    }

    /**
     * Extracts getFilesDir()/<name>.zip straight into getFilesDir(), so the entry paths inside the
     * archive decide the folder layout there.
     */
    public final class UnzipTask extends AsyncTask<Void, Void, Void> {
        @Override
        public final Void doInBackground(Void... params) {
            String zipFile = MainEditActivity.this.getFilesDir() + "/" + SharedState.outputPath + ".zip";
            try {
                MainEditActivity.unzip(zipFile, String.valueOf(MainEditActivity.this.getFilesDir()));
            } catch (IOException e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        public final void onPostExecute(Void result) {
            super.onPostExecute(result);
            // The animation reloads on the main thread, and UnzipFinishedRunnable follows one
            // second later.
            MainEditActivity.this.reloadAnimation();
            new Handler(Looper.getMainLooper()).postDelayed(new UnzipFinishedRunnable(this), 1000L);
        }
    }
}
