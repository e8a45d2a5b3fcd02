/*
 * Runs the refund request screen for one order: it reads the order from the launching intent,
 * shows its amount, and lets the user attach up to three photos to fixed slots (1, 2, 3) by
 * gallery or camera, plus a name and a description. Each picked photo is stamped with its slot
 * number as its id and kept in selectedMedia, where a new pick for the same slot replaces the old
 * one. Submitting uploads every selected photo, collects the returned URLs keyed by slot, and
 * posts the refund request once all have arrived. loadData uses the adapter built in
 * initListeners, so initListeners must run first.
 */
package crazy.flashes.though.ui.activity.order;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.kongzue.dialogx.DialogX;
import com.kongzue.dialogx.dialogs.BottomMenu;
import com.kongzue.dialogx.interfaces.BaseDialog;
import com.luck.picture.lib.PictureMediaScannerConnection;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.broadcast.BroadcastManager;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.decoration.GridSpacingItemDecoration;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.entity.MediaExtraInfo;
import com.luck.picture.lib.listener.OnCallbackListener;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.luck.picture.lib.manager.PictureCacheManager;
import com.luck.picture.lib.permissions.PermissionChecker;
import com.luck.picture.lib.tools.MediaUtils;
import com.luck.picture.lib.tools.ScreenUtils;

import crazy.flashes.though.R;
import crazy.flashes.though.base.BaseActivity;
import crazy.flashes.though.beans.OrderBean;
import crazy.flashes.though.ui.adapter.GridImageAdapter;
import crazy.flashes.though.widget.FullyGridLayoutManager;

import com.kongzue.dialogx.dialogs.MessageDialog;
import com.kongzue.dialogx.interfaces.OnDialogButtonClickListener;
import com.kongzue.dialogx.interfaces.OnMenuItemClickListener;
import com.kongzue.dialogx.style.MaterialStyle;
import com.kongzue.dialogx.util.TextInfo;
import com.gyf.immersionbar.ImmersionBar;

import app.listener.ItemViewListener;
import app.listener.ResultListener;
import app.listener.ToggleListener;
import app.core.HttpClient;
import app.core.common.util.ImageEngineFactory;
import app.util.LogUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Refund form screen. Besides the three image slots, it drives a grid RecyclerView whose items can
 * be previewed, reordered by drag, and deleted through a dialog or from the preview screen.
 */
public class OrderRefundActivity extends BaseActivity {
    @BindView(R.id.et_str)
    public EditText etStr;
    @BindView(R.id.iv_image_1)
    public ImageView ivImage1;
    @BindView(R.id.iv_image_2)
    public ImageView ivImage2;
    @BindView(R.id.iv_image_3)
    public ImageView ivImage3;
    @BindView(R.id.tv_submit)
    public TextView tvSubmit;
    @BindView(R.id.recycler)
    public RecyclerView mRecyclerView;
    @BindView(R.id.tv_amount)
    public TextView tvAmount;
    @BindView(R.id.tv_count)
    public TextView tvCount;
    @BindView(R.id.tv_title)
    public TextView mTitle;
    @BindView(R.id.et_name)
    public EditText etName;
    /**
     * Built in loadData and used by the long-click listener to start drags, so it is null until
     * loadData has run.
     */
    public ItemTouchHelper itemTouchHelper;
    /**
     * Both flags are set by a long press. They tell onChildDraw to play the enlarge animation once
     * at drag start; after that, shouldGrowItem is set again when the drop animation is queried,
     * so the item shrinks back once.
     */
    public boolean shouldShrinkItem = true;
    public boolean shouldGrowItem = true;
    public boolean itemAnimating;
    /**
     * Its two callbacks have empty bodies, so calls from the drag callback and resetDragListener
     * have no effect.
     */
    public ToggleListener dragListener;
    /**
     * One entry per slot when photos come from openCamera or openGallery, because findMediaIndex
     * finds an earlier pick with the same slot id. Results from resultLauncher are appended
     * without that check.
     */
    public List<LocalMedia> selectedMedia = new ArrayList<>();
    public GridImageAdapter adapter;
    /**
     * Read only by the long-click rule that decides whether the last grid item may be dragged.
     */
    public int maxImageCount = 3;
    public ActivityResultLauncher<Intent> resultLauncher;
    /**
     * Handed to the adapter, which calls showPickerMenu with an int.
     */
    public GridImageAdapter.OnAddClickListener onAddClickListener = this::showPickerMenu;
    /**
     * Null when the intent carries no "bean" extra. submitRefund reads its id.
     */
    public OrderBean order;

    /**
     * The three image views map to slot numbers 1 to 3, and these numbers become the media ids
     * later used to name the uploaded images. Submit can only be clicked after updateSubmitButton
     * has enabled it.
     */
    @OnClick({R.id.v_back, R.id.tv_submit, R.id.iv_image_1, R.id.iv_image_2, R.id.iv_image_3})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.v_back:
                finish();
                break;
            case R.id.iv_image_1:
                showPickerMenu(1);
                break;
            case R.id.iv_image_2:
                showPickerMenu(2);
                break;
            case R.id.iv_image_3:
                showPickerMenu(3);
                break;
            case R.id.tv_submit:
                // The wait dialog stays open until a submit or upload callback hides it.
                showWaitDialog();
                uploadImages();
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_order_refund;
    }

    @Override
    public void initData() {
        // When the extra is missing, the amount text keeps its layout value.
        order = (OrderBean) getIntent().getSerializableExtra("bean");
        if (order != null) {
            tvAmount.setText(order.getAmount());
        }
    }

    @Override
    public void initStatusBar() {
        // Sets a dark status bar font over a white bar and pads the top bar layout so it sits
        // below the status bar.
        ImmersionBar statusBarHelper = ImmersionBar.with(this);
        statusBarHelper.titleBar(R.id.layout_top_bar);
        statusBarHelper.statusBarDarkFont(true);
        statusBarHelper.fitsSystemWindows(true);
        statusBarHelper.statusBarColor(R.color.color_white);
        statusBarHelper.init();
    }


    @Override
    public void initListeners() {
        // Three columns with 5dp gaps.
        FullyGridLayoutManager manager = new FullyGridLayoutManager(this,
                3, GridLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.addItemDecoration(new GridSpacingItemDecoration(3,
                ScreenUtils.dip2px(this, 5), false));
        adapter = new GridImageAdapter(this, onAddClickListener);
        adapter.setSelectMax(1);
        mRecyclerView.setAdapter(adapter);
    }

    @Override
    public void initView() {
        mTitle.setText("申请退款");

    }

    @Override
    public void loadData() {
        // When the description field has text to scroll, the parent is told not to intercept
        // touches, so a drag scrolls the field rather than the page around it. ACTION_UP hands
        // control back. Returning false lets the EditText still handle the event itself.
        etStr.setOnTouchListener((v, event) -> {
            if (v.getId() == R.id.et_str && canScrollText(etStr)) {
                v.getParent().requestDisallowInterceptTouchEvent(true);
            }
            if (event.getAction() == MotionEvent.ACTION_UP) {
                v.getParent().requestDisallowInterceptTouchEvent(false);
            }
            return false;
        });
        // Opens a full-screen preview of the adapter's list, starting at the tapped position. A
        // delete made inside the preview comes back through previewDeleteReceiver.
        adapter.setOnItemClickListener((position, v) -> {
            List<LocalMedia> selectList = adapter.getData();
            if (selectList.size() > 0) {
                PictureSelector.create(this)
                        .themeStyle(R.style.picture_default_style)
                        .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                        .isNotPreviewDownload(true)
                        .imageEngine(ImageEngineFactory.create())
                        .openExternalPreview(position, selectList);
            }
        });
        adapter.setOnItemLongClickListener((holder, position, v) -> {
            // Re-arms the enlarge-then-restore animation in onChildDraw for this new drag.
            shouldShrinkItem = true;
            shouldGrowItem = true;
            // While the list is not full, any item can be dragged. When it holds exactly
            // maxImageCount items, the last position cannot start a drag.
            int count = adapter.getData().size();
            if (count != maxImageCount) {
                itemTouchHelper.startDrag(holder);
                return;
            }
            if (holder.getLayoutPosition() != count - 1) {
                itemTouchHelper.startDrag(holder);
            }
        });
        // No-op listener. It is only non-null so the drag callback goes on past its null checks.
        dragListener = new ToggleListener() {
            @Override
            public void onFirstToggled(boolean is) {
            }

            @Override
            public void onSecondToggled(boolean is) {
            }
        };
        // Items of view type 1 are excluded from every drag effect below: no dimming, no scaling,
        // and they cannot be a drop target.
        itemTouchHelper = new ItemTouchHelper(new ItemTouchHelper.Callback() {


            @Override
            public void onSelectedChanged(@Nullable RecyclerView.ViewHolder viewHolder, int actionState) {
                // ItemTouchHelper passes a null holder when a drag ends. Here that is mapped to
                // type 1, so for that call neither the listener nor super runs.
                int itemViewType = viewHolder != null ? viewHolder.getItemViewType() : 1;
                if (itemViewType != 1) {
                    if (ItemTouchHelper.ACTION_STATE_DRAG == actionState) {
                        if (dragListener != null) {
                            dragListener.onSecondToggled(true);
                        }
                    }
                    super.onSelectedChanged(viewHolder, actionState);
                }

            }

            @Override
            public boolean isLongPressDragEnabled() {
                // Drag can start from the framework's own long-press detection, in addition to the
                // startDrag calls in the long-click listener.
                return true;
            }

            // The swipe flags are 0, so no swipe is ever reported here.
            @Override
            public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
            }

            @Override
            public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
                // This also dims the item to 70% as the drag is set up. clearView restores full
                // opacity.
                if (viewHolder.getItemViewType() != 1) {
                    viewHolder.itemView.setAlpha(0.7f);
                }
                // Allows dragging in all four directions and no swiping.
                return makeMovementFlags(ItemTouchHelper.DOWN | ItemTouchHelper.UP |
                        ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT, 0);
            }

            @Override
            public void clearView(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
                // After a drop, restores opacity, redraws every item so positions match the
                // reordered data, and notifies the drag listener.
                if (viewHolder.getItemViewType() != 1) {
                    viewHolder.itemView.setAlpha(1.0f);
                    super.clearView(recyclerView, viewHolder);
                    adapter.notifyDataSetChanged();
                    resetDragListener();
                }
            }

            @Override
            public long getAnimationDuration(@NonNull RecyclerView recyclerView, int animationType, float animateDx, float animateDy) {
                // The framework asks for this duration when the dropped item animates back.
                // Setting shouldGrowItem here makes the next onChildDraw scale the item back to
                // normal size.
                shouldGrowItem = true;
                itemAnimating = true;
                return super.getAnimationDuration(recyclerView, animationType, animateDx, animateDy);
            }

            @Override
            public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder source, @NonNull RecyclerView.ViewHolder target) {
                try {
                    int sourcePosition = source.getAdapterPosition();
                    int targetPosition = target.getAdapterPosition();
                    if (target.getItemViewType() != 1) {
                        if (sourcePosition < targetPosition) {
                            for (int i = sourcePosition; i < targetPosition; i++) {
                                Collections.swap(adapter.getData(), i, i + 1);
                            }
                        } else {
                            for (int i = sourcePosition; i > targetPosition; i--) {
                                Collections.swap(adapter.getData(), i, i - 1);
                            }
                        }
                        adapter.notifyItemMoved(sourcePosition, targetPosition);
                    }
                } catch (Exception e) {
                    // A failed swap, for example from an out-of-range position, is only printed.
                    // The adapter is not notified in that case.
                    e.printStackTrace();
                }
                return true;
            }

            @Override
            public void onChildDraw(@NonNull Canvas c,
                                    @NonNull RecyclerView recyclerView,
                                    @NonNull RecyclerView.ViewHolder viewHolder,
                                    float dX,
                                    float dY,
                                    int actionState,
                                    boolean isCurrentlyActive) {
                // On the first frame after a long press, scaleXBy/scaleYBy add 0.1, so the item
                // grows from 1.0 to 1.1 over 100 ms. Both flags are then cleared, so later frames
                // skip the grow-back. The grow-back runs only after getAnimationDuration sets
                // shouldGrowItem again.
                if (viewHolder.getItemViewType() != 1) {
                    if (dragListener == null) {
                        return;
                    }
                    if (shouldShrinkItem) {
                        viewHolder.itemView.animate().scaleXBy(0.1f).scaleYBy(0.1f).setDuration(100);
                        shouldShrinkItem = false;
                        shouldGrowItem = false;
                    }
                    if (View.INVISIBLE == viewHolder.itemView.getVisibility()) {
                        dragListener.onSecondToggled(false);
                    }
                    // The drop brings the picked cell back to its normal size, once.
                    if (shouldGrowItem) {
                        viewHolder.itemView.animate().scaleX(1f).scaleY(1f).setDuration(100);
                        shouldGrowItem = false;
                    }
                    dragListener.onFirstToggled(false);
                    super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
                }
            }
        });
        // Drag handling starts only after this attach.
        itemTouchHelper.attachToRecyclerView(mRecyclerView);
        //针对图片预览时删除操作的观察者
        BroadcastManager.getInstance(OrderRefundActivity.this)
                .registerReceiver(previewDeleteReceiver, "com.luck.picture.lib.action.delete_preview_position");
        //新版的onActivityResult
        resultLauncher = registerResultLauncher();
        etStr.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The submit state is rechecked on each edit, since the description must reach 20
                // characters. The counter shows the current length over 300; this listener does
                // not cut the text.
                updateSubmitButton();
                tvCount.setText(s.length() + "/300");
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        etName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The name only has to be non-empty to enable submit.
                updateSubmitButton();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        adapter.setOnItemViewClickListener(new ItemViewListener() {
            @Override
            public void onItemViewClick(int position, View view) {
                // Every item-view click asks for confirmation before the item is removed.
                showDeleteDialog(position);
            }
        });
    }

    /**
     * scrollRange is the text layout height minus the visible content height. Example: layout 500,
     * view 300 and paddings 20 + 20 give a visible height of 260, so range 240; at scrollY 0 the
     * check 0 < 239 is true. With a layout of only 100 the range is -160, and both checks fail at
     * scrollY 0. A range of exactly 0 means nothing can scroll.
     */
    public final boolean canScrollText(EditText editText) {
        int scrollY = editText.getScrollY();
        int scrollRange = editText.getLayout().getHeight() - (editText.getHeight() - editText.getCompoundPaddingTop() - editText.getCompoundPaddingBottom());

        if (scrollRange == 0) {
            return false;
        }
        return scrollY > 0 || scrollY < scrollRange - 1;
    }

    /**
     * With write-storage permission granted, clears all of the picture library's cache folders
     * right away. Without it, asks for the permission with request code 1, and
     * onRequestPermissionsResult clears the image cache once it is granted.
     */
    public final void requestStoragePermission() {
        if (PermissionChecker.checkSelfPermission(
                OrderRefundActivity.this, "android.permission.WRITE_EXTERNAL_STORAGE")) {
            PictureCacheManager.deleteAllCacheDirRefreshFile(OrderRefundActivity.this);
        } else {
            PermissionChecker.requestPermissions(OrderRefundActivity.this,
                    new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, 1);
        }
    }

    /**
     * Listens for the preview screen's delete action and removes the same position from the grid
     * adapter. Bundle.getInt gives 0 when the "position" extra is absent.
     */
    public final BroadcastReceiver previewDeleteReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (TextUtils.isEmpty(action)) {
                return;
            }
            if ("com.luck.picture.lib.action.delete_preview_position".equals(action)) {
                Bundle extras = intent.getExtras();
                if (extras != null) {
                    int position = extras.getInt("position");
                    adapter.removeItem(position);
                    adapter.notifyItemRemoved(position);
                }
            }
        }
    };

    /**
     * 注册onActivityResult
     */
    public final ActivityResultLauncher<Intent> registerResultLauncher() {
        // Runs only on RESULT_OK. It fills in missing sizes, appends every returned item to
        // selectedMedia, gives that list to the adapter, and rechecks the submit state.
        return registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
            @Override
            public void onActivityResult(ActivityResult result) {
                if (result.getResultCode() == Activity.RESULT_OK) {
                    List<LocalMedia> mediaList = PictureSelector.obtainMultipleResult(result.getData());
                    for (LocalMedia media : mediaList) {
                        // Sizes are read from the file only when the picker returned a zero width
                        // or height. Images and videos each use their own reader. Other types keep
                        // their zero size.
                        if (media.getWidth() == 0 || media.getHeight() == 0) {
                            if (PictureMimeType.isHasImage(media.getMimeType())) {
                                MediaExtraInfo imageExtraInfo = MediaUtils.getImageSize(media.getPath());
                                media.setWidth(imageExtraInfo.getWidth());
                                media.setHeight(imageExtraInfo.getHeight());
                            } else if (PictureMimeType.isHasVideo(media.getMimeType())) {
                                MediaExtraInfo videoExtraInfo = MediaUtils.getVideoSize(getContext(), media.getPath());
                                media.setWidth(videoExtraInfo.getWidth());
                                media.setHeight(videoExtraInfo.getHeight());
                            }
                        }
                    }
                    selectedMedia.addAll(mediaList);
                    adapter.setList(selectedMedia);
                    adapter.notifyDataSetChanged();
                    updateSubmitButton();
                }
            }
        });
    }

    /**
     * Linear search by id, where ids are slot numbers. It returns the index of the earlier pick
     * for the same slot, or -1. Example: picks for slots 1 then 3 give ids [1,3], so a new slot-1
     * pick returns 0 and replaces that entry.
     */
    public final int findMediaIndex(LocalMedia media) {
        for (int i = 0; i < selectedMedia.size(); i++) {
            if (selectedMedia.get(i).getId() == media.getId()) {
                return i;
            }
        }
        return -1;
    }

    public final void openCamera(int position) {
        // Takes one photo, previews it, and compresses it at quality 60 without cropping. The
        // result callback stamps it with the slot number.
        PictureSelector.create(this)
                .openCamera(PictureMimeType.ofImage())
                .imageEngine(ImageEngineFactory.create())
                .minSelectNum(1)
                .maxSelectNum(1)
                .isPreviewImage(true)
                .isEnableCrop(false)
                .isCompress(true)
                .isAndroidQTransform(true)
                .compressQuality(60)
                .hideBottomControls(false)
                .isGif(false)
                .freeStyleCropEnabled(false)
                .circleDimmedLayer(false)
                .showCropFrame(false)
                .showCropGrid(false)
                .cutOutQuality(90)
                .minimumCompressSize(100)
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(List<LocalMedia> mediaList) {
                        for (LocalMedia media : mediaList) {
                            if (media.getWidth() == 0 || media.getHeight() == 0) {
                                if (PictureMimeType.isHasImage(media.getMimeType())) {
                                    MediaExtraInfo imageExtraInfo = MediaUtils.getImageSize(media.getPath());
                                    media.setWidth(imageExtraInfo.getWidth());
                                    media.setHeight(imageExtraInfo.getHeight());
                                } else if (PictureMimeType.isHasVideo(media.getMimeType())) {
                                    MediaExtraInfo videoExtraInfo = MediaUtils.getVideoSize(getContext(), media.getPath());
                                    media.setWidth(videoExtraInfo.getWidth());
                                    media.setHeight(videoExtraInfo.getHeight());
                                }
                            }
                        }
                        // maxSelectNum is 1, so only the first result is used.
                        LocalMedia localMedia = mediaList.get(0);
                        // The slot number becomes the id. findMediaIndex matches on it, and
                        // uploadImages uses it to choose the JSON key.
                        localMedia.setId(position);
                        if (selectedMedia.isEmpty()) {
                            selectedMedia.add(localMedia);
                        } else {
                            int mediaIndex = findMediaIndex(localMedia);
                            if (mediaIndex != -1) {
                                selectedMedia.set(mediaIndex, localMedia);
                            } else {
                                selectedMedia.add(localMedia);
                            }
                        }
                        for (int i = 0; i < selectedMedia.size(); i++) {
                            LogUtils.debug("localMedia==" + selectedMedia.get(i).getId());
                        }
                        String path = localMedia.getPath();
                        Object imagePath;
                        if (!path.startsWith("content://")
                                || localMedia.isCut() || localMedia.isCompressed()) {
                            imagePath = path;
                        } else {
                            imagePath = Uri.parse(path);
                        }
                        // Shows the photo in the matching slot view with an 8px rounded center
                        // crop. Slot numbers other than 1 to 3 load no image, but the media stays
                        // in selectedMedia.
                        switch (position) {
                            case 1:
                                Glide.with(mActivity)
                                        .load(imagePath)
                                        .transform(new CenterCrop(), new RoundedCorners(8))
                                        .placeholder(R.color.place_holder)
                                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                                        .into(ivImage1);
                                break;
                            case 2:
                                Glide.with(mActivity)
                                        .load(imagePath)
                                        .transform(new CenterCrop(), new RoundedCorners(8))
                                        .placeholder(R.color.place_holder)
                                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                                        .into(ivImage2);
                                break;
                            case 3:
                                Glide.with(mActivity)
                                        .load(imagePath)
                                        .transform(new CenterCrop(), new RoundedCorners(8))
                                        .placeholder(R.color.place_holder)
                                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                                        .into(ivImage3);
                                break;
                        }
                        // Runs after selectedMedia changes, since a first photo can enable submit.
                        updateSubmitButton();
                    }

                    @Override
                    public void onCancel() {
                    }
                });
    }

    /**
     * Single-pick gallery flow with the same slot handling as openCamera. Compression runs
     * synchronously (synOrAsy true), so the callback receives items that are already compressed.
     */
    public final void openGallery(int position) {
        // 进入相册
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())// 全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                .imageEngine(ImageEngineFactory.create())
                .isWeChatStyle(true)// 是否开启微信图片选择风格
                .maxSelectNum(1)
                // 最大图片选择数量
                .isReturnEmpty(false)// 当未选择数据时，点击按钮是否可以返回
                .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                .selectionMode(PictureConfig.MULTIPLE)
                // 多选 or 单选PictureConfig.MULTIPLE or PictureConfig.SINGLE
                .isPreviewImage(true)
                .isCamera(false)
                .isZoomAnim(true)
                .isEnableCrop(false)// 是否裁剪
                .isCompress(true)// 是否压缩
                .isAndroidQTransform(true)// 是否需要处理Android Q 拷贝至应用沙盒的操作
                .synOrAsy(true)// 同步true或异步false 压缩
                .withAspectRatio(1, 1)
                .freeStyleCropEnabled(false)// 裁剪框是否可拖拽
                .circleDimmedLayer(true)// 是否圆形裁剪
                .showCropFrame(false)// 是否显示裁剪矩形边框
                .showCropGrid(false)// 是否显示裁剪矩形网格
                .cutOutQuality(90)// 裁剪输出质量
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .scaleEnabled(true)
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(List<LocalMedia> mediaList) {
                        for (LocalMedia media : mediaList) {
                            if (media.getWidth() == 0 || media.getHeight() == 0) {
                                if (PictureMimeType.isHasImage(media.getMimeType())) {
                                    MediaExtraInfo imageExtraInfo = MediaUtils.getImageSize(media.getPath());
                                    media.setWidth(imageExtraInfo.getWidth());
                                    media.setHeight(imageExtraInfo.getHeight());
                                } else if (PictureMimeType.isHasVideo(media.getMimeType())) {
                                    MediaExtraInfo videoExtraInfo = MediaUtils.getVideoSize(getContext(), media.getPath());
                                    media.setWidth(videoExtraInfo.getWidth());
                                    media.setHeight(videoExtraInfo.getHeight());
                                }
                            }
                        }
                        LocalMedia localMedia = mediaList.get(0);
                        // Stamped before the lookup below, so a repeat pick for this slot replaces
                        // the earlier entry and does not add a second one.
                        localMedia.setId(position);
                        String path = localMedia.getPath();
                        Object imagePath;
                        if (!path.startsWith("content://")
                                || localMedia.isCut() || localMedia.isCompressed()) {
                            imagePath = path;
                        } else {
                            imagePath = Uri.parse(path);
                        }
                        if (selectedMedia.isEmpty()) {
                            selectedMedia.add(localMedia);
                        } else {
                            int mediaIndex = findMediaIndex(localMedia);
                            if (mediaIndex != -1) {
                                selectedMedia.set(mediaIndex, localMedia);
                            } else {
                                selectedMedia.add(localMedia);
                            }
                        }
                        for (int i = 0; i < selectedMedia.size(); i++) {
                            LogUtils.debug("localMedia==" + selectedMedia.get(i).getId());
                        }
                        switch (position) {
                            case 1:
                                Glide.with(mActivity)
                                        .load(imagePath)
                                        .transform(new CenterCrop(), new RoundedCorners(8))
                                        .placeholder(R.color.place_holder)
                                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                                        .into(ivImage1);
                                break;
                            case 2:
                                Glide.with(mActivity)
                                        .load(imagePath)
                                        .transform(new CenterCrop(), new RoundedCorners(8))
                                        .placeholder(R.color.place_holder)
                                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                                        .into(ivImage2);
                                break;
                            case 3:
                                Glide.with(mActivity)
                                        .load(imagePath)
                                        .transform(new CenterCrop(), new RoundedCorners(8))
                                        .placeholder(R.color.place_holder)
                                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                                        .into(ivImage3);
                                break;
                        }
                        updateSubmitButton();
                    }

                    @Override
                    public void onCancel() {
                    }
                });
    }

    /**
     * Reports both toggles as off after a drop. Through the no-op listener this has no effect.
     */
    public final void resetDragListener() {
        if (dragListener != null) {
            dragListener.onFirstToggled(false);
            dragListener.onSecondToggled(false);
        }
    }

    public final void showDeleteDialog(final int position) {
        // These are global DialogX settings, so they also apply to any dialog shown later in the
        // app.
        DialogX.globalStyle = MaterialStyle.style();
        DialogX.globalTheme = DialogX.THEME.LIGHT;
        MessageDialog messageDialog = MessageDialog.show(
                " ",
                "\n" + "\n" + "是否删除这张照片？",
                "删除",
                "取消");
        messageDialog.setOkButton(new OnDialogButtonClickListener() {
            @Override
            public boolean onClick(BaseDialog baseDialog, View v) {
                // Removes the item only from the adapter, then rechecks the submit state, which
                // reads selectedMedia.
                adapter.deleteItem(position);
                updateSubmitButton();
                return false;
            }
        });
        TextInfo okTextInfo = new TextInfo();
        okTextInfo.setGravity(Gravity.CENTER);
        okTextInfo.setBold(true);
        okTextInfo.setFontColor(getColorById(R.color.color_hot));
        messageDialog.setOkTextInfo(okTextInfo);
        TextInfo cancelTextInfo = new TextInfo();
        cancelTextInfo.setGravity(Gravity.CENTER);
        cancelTextInfo.setFontColor(getColorById(R.color.color_gray));
        messageDialog.setCancelTextInfo(cancelTextInfo);
        TextInfo messageTextInfo = new TextInfo();
        messageTextInfo.setGravity(Gravity.CENTER);
        messageTextInfo.setFontColor(getColorById(R.color.color_gray));
        messageDialog.setMessageTextInfo(messageTextInfo);
        // The dialog cannot be dismissed from outside. The user must pick one of its two buttons.
        messageDialog.setCancelable(false);
    }

    public final void showPickerMenu(final int location) {
        DialogX.globalTheme = DialogX.THEME.LIGHT;
        DialogX.globalStyle = MaterialStyle.style();
        // Menu index 0 opens the gallery and index 1 the camera, both for the slot passed in as
        // location.
        BottomMenu bottomMenu = BottomMenu.show(new String[]{"相册", "相机",}, new OnMenuItemClickListener<BottomMenu>() {
            @Override
            public boolean onClick(BottomMenu dialog, CharSequence text, int index) {
                switch (index) {
                    case 0:
                        openGallery(location);
                        break;
                    case 1:
                        openCamera(location);
                        break;
                }
                return false;
            }
        });
        bottomMenu.setTitle("选择方式");
        TextInfo titleTextInfo = new TextInfo();
        titleTextInfo.setFontColor(getResources().getColor(R.color.color_black));
        titleTextInfo.setGravity(Gravity.CENTER_VERTICAL);
        bottomMenu.setTitleTextInfo(titleTextInfo);
        TextInfo menuTextInfo = new TextInfo();
        menuTextInfo.setFontColor(getResources().getColor(R.color.color_hot));
        menuTextInfo.setGravity(18);
        bottomMenu.setMenuTextInfo(menuTextInfo);
        TextInfo cancelTextInfo = new TextInfo();
        cancelTextInfo.setFontColor(getResources().getColor(R.color.color_black));
        cancelTextInfo.setGravity(18);
        bottomMenu.setCancelTextInfo(cancelTextInfo);
    }

    public final void submitRefund(JSONObject images) {
        // A JSONException while building the body is only printed, and the post still goes out
        // with whatever fields were set.
        JSONObject params = new JSONObject();
        try {
            params.put("order_id", order.getId());
            params.put("username", etName.getText().toString());
            params.put("content", etStr.getText().toString());
            params.put("image", images);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        HttpClient.post(OrderRefundActivity.this, "https://shop.example/product/applyRefund", params, new ResultListener() {
            @Override
            public void onStart() {

            }

            // Whatever code is passed in, this shows a success toast, closes the wait dialog,
            // clears the picture cache through requestStoragePermission, returns RESULT_OK to the
            // caller and closes the screen.
            @Override
            public void onResult(int code, JSONObject data, String message) {
                showToast("提交成功,请等待审核！");
                hideWaitDialog();
                requestStoragePermission();
                setResult(Activity.RESULT_OK);
                finish();
            }

            @Override
            public void onError(int code, String message) {
                // On failure the screen stays open with its inputs, so the user can submit again.
                hideWaitDialog();
                showToast(message);
            }
        });
    }

    public final void uploadImages() {
        // Shared by all upload callbacks. Each upload adds one key for its slot: 1 gives ticket, 2
        // gives report, 3 gives id_card.
        JSONObject images = new JSONObject();
        for (LocalMedia localMedia : selectedMedia) {
            // Sends the compressed file when one exists, otherwise the original path. Uploads run
            // at the same time, and their replies may come back in any order.
            HttpClient.upload("https://shop.example/misc/uploadFile", localMedia.isCompressed() ? localMedia.getCompressPath() : localMedia.getPath(),
                    new ResultListener() {
                        @Override
                        public void onStart() {

                        }

                        @Override
                        public void onResult(int code, JSONObject data, String message) {
                            try {
                                String url = data.getJSONObject("data").getString("url");
                                switch ((int) localMedia.getId()) {
                                    case 1:
                                        images.put("ticket", url);
                                        break;
                                    case 2:
                                        images.put("report", url);
                                        break;
                                    case 3:
                                        images.put("id_card", url);
                                        break;
                                }
                                // The request is sent only when the number of keys equals the
                                // number of selected photos. Example: photos in slots 1 and 3 give
                                // ticket after the first reply (1 of 2), then id_card after the
                                // second (2 of 2), and only then submitRefund runs.
                                if (images.length() == selectedMedia.size()) {
                                    submitRefund(images);
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                                hideWaitDialog();
                            }
                        }

                        @Override
                        public void onError(int code, String message) {
                            // A failed upload closes the wait dialog and shows the message.
                            // Uploads already started go on.
                            showToast(message);
                            hideWaitDialog();
                        }
                    });
        }
    }

    /**
     * Submit is enabled only with at least one photo, a description of 20 or more characters, and
     * a non-empty name. Example: 19 characters give the gray, disabled button; 20 give the active
     * one. Each path that changes these inputs calls this method again.
     */
    public final void updateSubmitButton() {
        String details = etStr.getText().toString();
        String name = etName.getText().toString();
        if (!selectedMedia.isEmpty() && details.length() >= 20 && !TextUtils.isEmpty(name)) {
            tvSubmit.setBackgroundResource(R.drawable.button_bg_shape);
            tvSubmit.setEnabled(true);
        } else {
            tvSubmit.setBackgroundResource(R.drawable.button_bg_shape_gray);
            tvSubmit.setEnabled(false);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (resultLauncher != null) {
            resultLauncher.unregister();
        }
        BroadcastManager.getInstance(this)
                .unregisterReceiver(previewDeleteReceiver, "com.luck.picture.lib.action.delete_preview_position");
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Request code 1 comes from requestStoragePermission. Each granted result clears the
        // cached images and asks the media scanner to rescan each deleted path. Each denied result
        // shows a permission toast.
        switch (requestCode) {
            case 1:
                for (int grantResult : grantResults) {
                    if (grantResult == PackageManager.PERMISSION_GRANTED) {
                        PictureCacheManager.deleteCacheDirFile(getContext(), PictureMimeType.ofImage(), new OnCallbackListener<String>() {
                            @Override
                            public void onCall(String path) {
                                new PictureMediaScannerConnection(getContext(), path);
                            }
                        });
                    } else {
                        Toast.makeText(OrderRefundActivity.this, getString(R.string.picture_jurisdiction), Toast.LENGTH_SHORT).show();
                    }
                }
                break;
        }
    }

    /**
     * Returns this activity as the Context that the picture library's size readers and cache calls
     * use.
     */
    public Context getContext() {
        return this;
    }
}
