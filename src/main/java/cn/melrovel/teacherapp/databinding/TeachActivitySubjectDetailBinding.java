/*
 * Binds the subject detail layout to a TeachSubjectDetailBean. The constructor fills eighteen view
 * slots: tagged views, the included toolbar at slot 4, and id-only views at slots 5 to 17 from the
 * static block. setBean sets a dirty bit and requests a rebind. executeBindings then writes the
 * bean's cover URL, title and lesson type into ivCover, tvTitle and tvType, and runs the contained
 * toolbar binding. mDirtyFlags is the shared state: writers set bits in it under the object lock,
 * and executeBindings copies and clears it in one locked step.
 */
package cn.melrovel.teacherapp.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.melrovel.teacherapp.R;
import cn.melrovel.teacherapp.module.teach.model.TeachSubjectDetailBean;
import cn.melrovel.teacherapp.module.teach.view.activity.TeachSubjectDetailActivity;
import cn.melrovel.teacherapp.utils.ImageLoadUtil;

public class TeachActivitySubjectDetailBinding extends ViewDataBinding {
    /**
     * Slot layout for the toolbar include, filled in the static block and passed to mapBindings so
     * the included root in slot 4 becomes a ToolbarBinding.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps ids of views that take no bound value to their slot in the bindings array.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @Nullable
    private TeachSubjectDetailActivity mActivity;
    /**
     * Source of the cover, title and type values; it is read only inside executeBindings, so a new
     * bean shows only after the rebind that setBean requests.
     */
    @Nullable
    private TeachSubjectDetailBean mBean;
    @NonNull
    public final FrameLayout flQuestion;
    @NonNull
    public final FrameLayout flResource;
    @NonNull
    public final FrameLayout flShowMore;
    @NonNull
    public final ImageView ivArrow;
    @NonNull
    public final ImageView ivArrowRight;
    @NonNull
    public final ImageView ivCover;
    @NonNull
    public final LinearLayout llSharerAndType;
    /**
     * Nested binding registered as contained, so invalidation, pending checks and the lifecycle
     * owner are forwarded to it.
     */
    @Nullable
    public final ToolbarBinding title;
    @NonNull
    public final TextView tvContent;
    @NonNull
    public final TextView tvFileCount;
    @NonNull
    public final TextView tvFileQueCount;
    @NonNull
    public final TextView tvQuestionCount;
    @NonNull
    public final TextView tvSharer;
    @NonNull
    public final TextView tvShowMore;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final TextView tvType;
    @NonNull
    public final TextView tvUpdateTime;
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Bits as used here: 1 is set by onChangeTitle, 4 by setBean and 8 by invalidateAll; every
     * access is inside synchronized(this).
     */
    private long mDirtyFlags;

    public TeachActivitySubjectDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The last argument is the count of locally observed fields; the single one, id 0, is the
        // toolbar handled in onFieldChange.
        super(bindingComponent, root, 1);
        // -1 sets every bit until invalidateAll, at the end of the constructor, replaces it with
        // 8.
        this.mDirtyFlags = -1L;
        // mapBindings walks the view tree and fills 18 slots: tagged views at 0 to 3, the toolbar
        // include at 4 and the sViewsWithIds entries at 5 to 17.
        Object[] bindings = mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds);
        this.flQuestion = (FrameLayout)bindings[16];
        this.flResource = (FrameLayout)bindings[13];
        this.flShowMore = (FrameLayout)bindings[10];
        this.ivArrow = (ImageView)bindings[12];
        this.ivArrowRight = (ImageView)bindings[15];
        this.ivCover = (ImageView)bindings[1];
        // Clears the tag mapBindings used to find this view, now that the field holds it.
        this.ivCover.setTag(null);
        this.llSharerAndType = (LinearLayout)bindings[5];
        this.mboundView0 = (LinearLayout)bindings[0];
        this.mboundView0.setTag(null);
        this.title = (ToolbarBinding)bindings[4];
        // Registers the toolbar binding so it is driven from this one.
        this.setContainedBinding(this.title);
        this.tvContent = (TextView)bindings[9];
        this.tvFileCount = (TextView)bindings[14];
        this.tvFileQueCount = (TextView)bindings[7];
        this.tvQuestionCount = (TextView)bindings[17];
        this.tvSharer = (TextView)bindings[6];
        this.tvShowMore = (TextView)bindings[11];
        this.tvTitle = (TextView)bindings[2];
        this.tvTitle.setTag(null);
        this.tvType = (TextView)bindings[3];
        this.tvType.setTag(null);
        this.tvUpdateTime = (TextView)bindings[8];
        // Stores this binding on the root so DataBindingUtil can find it again from the view.
        this.setRootTag(root);
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            // 8 falls inside the 12 mask in executeBindings, so a full invalidation refreshes the
            // bean views even if setBean was never called.
            this.mDirtyFlags = 8L;
        }

        // Called without a null check, so the toolbar include in slot 4 must exist in the layout.
        this.title.invalidateAll();
        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }

        // Pending work in the toolbar counts as pending work for this binding as well.
        if (this.title.hasPendingBindings()) {
            return true;
        } else {
            return false;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 1 goes to setActivity and id 2 to setBean; any other id returns false, telling the
        // caller the value was not applied.
        if (1 == variableId) {
            this.setActivity((TeachSubjectDetailActivity)variable);
        } else if (2 == variableId) {
            this.setBean((TeachSubjectDetailBean)variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    /**
     * Only stores the reference: no dirty bit is set, no rebind is requested, and executeBindings
     * never reads mActivity.
     */
    public void setActivity(@Nullable TeachSubjectDetailActivity Activity) {
        this.mActivity = Activity;
    }

    @Nullable
    public TeachSubjectDetailActivity getActivity() {
        return this.mActivity;
    }

    public void setBean(@Nullable TeachSubjectDetailBean Bean) {
        this.mBean = Bean;
        synchronized(this) {
            // Bit 4 is what executeBindings tests through its 12 mask before refreshing the bean
            // views.
            this.mDirtyFlags |= 4L;
        }

        // Uses the same id, 2, that setVariable accepts for the bean.
        this.notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Nullable
    public TeachSubjectDetailBean getBean() {
        return this.mBean;
    }

    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the toolbar binding observes the same lifecycle as this one.
        this.title.setLifecycleOwner(lifecycleOwner);
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the toolbar; any other id is not observed and reports no change.
        switch(localFieldId) {
        case 0:
            return this.onChangeTitle((ToolbarBinding)object, fieldId);
        default:
            return false;
        }
    }

    private boolean onChangeTitle(ToolbarBinding TitleIn, int fieldId) {
        // Only a change reported with field id 0 marks bit 1; any other field id returns false and
        // leaves the flags untouched.
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 1L;
                return true;
            }
        } else {
            return false;
        }
    }

    protected void executeBindings() {
        long dirtyFlags;
        // Copy and reset happen under one lock, so a setter that sets its bit concurrently lands
        // either before the copy or after the reset and is not lost.
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        String beanType = null;
        String beanCoverUrl = null;
        TeachSubjectDetailBean bean = this.mBean;
        // 12 covers bits 4 (setBean) and 8 (invalidateAll). Example: after setBean only, 4 & 12 =
        // 4 and the views refresh; after only a toolbar change, 1 & 12 = 0 and they are skipped.
        long dirtyFlagsOfBean = dirtyFlags & 12L;
        String beanTitle = null;
        // With a null bean the three strings stay null and are still written below, which empties
        // the title and type and hands a null URL to ImageLoadUtil.
        if (dirtyFlagsOfBean != 0L && bean != null) {
            beanType = bean.getLessonType();
            beanCoverUrl = bean.getCoverUrl();
            beanTitle = bean.getTitle();
        }

        if (dirtyFlagsOfBean != 0L) {
            ImageLoadUtil.showActionImg(this.ivCover, beanCoverUrl);
            TextViewBindingAdapter.setText(this.tvTitle, beanTitle);
            TextViewBindingAdapter.setText(this.tvType, beanType);
        }

        // The toolbar runs every pass regardless of these flags; its own flags decide what it
        // updates.
        executeBindingsOn(this.title);
    }

    @NonNull
    public static TeachActivitySubjectDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static TeachActivitySubjectDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil.inflate inflates the layout and returns the binding for it, attaching to
        // root only when attachToRoot is true.
        return (TeachActivitySubjectDetailBinding)DataBindingUtil.inflate(inflater, R.layout.teach_activity_subject_detail, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static TeachActivitySubjectDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static TeachActivitySubjectDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, then validates and binds through bind.
        return bind(inflater.inflate(R.layout.teach_activity_subject_detail, (ViewGroup)null, false), bindingComponent);
    }

    @NonNull
    public static TeachActivitySubjectDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static TeachActivitySubjectDetailBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Any view whose root tag is not this layout's tag, including one whose tag was cleared,
        // is rejected with an exception that names the tag found.
        if (!"layout/teach_activity_subject_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new TeachActivitySubjectDetailBinding(bindingComponent, view);
        }
    }

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(18);
        // The toolbar is included at root index 0 and its binding lands in slot 4.
        sIncludes.setIncludes(0, new String[]{"toolbar"}, new int[]{4}, new int[]{R.layout.toolbar});
        sViewsWithIds = new SparseIntArray();
        // Slots 5 to 17 hold views reached by id only; no value is bound to them.
        sViewsWithIds.put(R.id.ll_sharer_and_type, 5);
        sViewsWithIds.put(R.id.tv_sharer, 6);
        sViewsWithIds.put(R.id.tv_file_que_count, 7);
        sViewsWithIds.put(R.id.tv_update_time, 8);
        sViewsWithIds.put(R.id.tv_content, 9);
        sViewsWithIds.put(R.id.fl_show_more, 10);
        sViewsWithIds.put(R.id.tv_show_more, 11);
        sViewsWithIds.put(R.id.iv_arrow, 12);
        sViewsWithIds.put(R.id.fl_resource, 13);
        sViewsWithIds.put(R.id.tv_file_count, 14);
        sViewsWithIds.put(R.id.iv_arrow_right, 15);
        sViewsWithIds.put(R.id.fl_question, 16);
        sViewsWithIds.put(R.id.tv_question_count, 17);
    }
}
