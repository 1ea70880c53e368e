/*
 * Holds typed references to the views of the address book detail screen and keeps the included
 * toolbar binding in step with it. The constructor maps the inflated tree into nine slots, makes
 * the toolbar binding a child and forces a first pass; every static inflate and bind overload ends
 * in that constructor. Invalidation, pending checks and the lifecycle owner are passed on to the
 * toolbar binding, and executeBindings only flushes the toolbar's own bindings.
 */
package cn.melrovel.teacherapp.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.melrovel.teacherapp.BR;
import cn.melrovel.teacherapp.R;
import cn.melrovel.teacherapp.ui.address.AddressBookDetailActivity;

/**
 * Binds activity_adress_book_detail: the toolbar, a student's portrait and facts, and the list of
 * the student's parents. The activity is kept, but no view reads it.
 */
public class ActivityAdressBookDetailBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slot 0, the root, holds one include: the view tagged toolbar is bound with
        // R.layout.toolbar and its binding goes to slot 1, which is why title is read from
        // bindings[1].
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0,
            new String[] {"toolbar"},
            new int[] {1},
            new int[] {R.layout.toolbar});
        // Maps each view id to its slot; the highest slot is 8, so the size 9 passed to
        // mapBindings must not shrink below it.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_portrait, 2);
        sViewsWithIds.put(R.id.tv_name, 3);
        sViewsWithIds.put(R.id.tv_sex, 4);
        sViewsWithIds.put(R.id.tv_class, 5);
        sViewsWithIds.put(R.id.tv_birthday, 6);
        sViewsWithIds.put(R.id.tv_age, 7);
        sViewsWithIds.put(R.id.recycler_detail, 8);
    }

    @NonNull
    public final ImageView ivPortrait;
    @NonNull
    public final RecyclerView recyclerDetail;
    @Nullable
    public final ToolbarBinding title;
    @NonNull
    public final TextView tvAge;
    @NonNull
    public final TextView tvBirthday;
    @NonNull
    public final TextView tvClass;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvSex;
    @NonNull
    private final LinearLayout mboundView0;
    @Nullable
    private AddressBookDetailActivity mActivity;
    /**
     * Dirty bits: 0x1 = title changed, 0x2 = activity set, 0x4 = full rebind.
     */
    private long mDirtyFlags = -1L;

    public ActivityAdressBookDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 declares one observed child, the toolbar binding, which arrives later as local
        // field 0 in onFieldChange.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.ivPortrait = (ImageView) bindings[2];
        this.recyclerDetail = (RecyclerView) bindings[8];
        this.title = (ToolbarBinding) bindings[1];
        // Makes this binding the parent of the toolbar binding, so a rebind the toolbar requests
        // is handled through this binding.
        setContainedBinding(this.title);
        this.tvAge = (TextView) bindings[7];
        this.tvBirthday = (TextView) bindings[6];
        this.tvClass = (TextView) bindings[5];
        this.tvName = (TextView) bindings[3];
        this.tvSex = (TextView) bindings[4];
        setRootTag(root);
        // mDirtyFlags starts at -1, every bit set; invalidateAll narrows it to the full-rebind bit
        // 0x4 and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so a full rebind replaces any partial bits; the toolbar is
            // invalidated too because its views belong to this screen.
            mDirtyFlags = 0x4L;
        }
        title.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the toolbar counts as pending here, even when this binding's own flags
        // are 0.
        if (title.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 1 is accepted; any other id returns false so the caller can try elsewhere, and a
        // value of the wrong type for id 1 fails the cast.
        if (1 == variableId) {
            setActivity((AddressBookDetailActivity) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setActivity(@Nullable AddressBookDetailActivity Activity) {
        // Only stores the reference: no dirty bit is set and no rebind is requested.
        this.mActivity = Activity;
    }

    @Nullable
    public AddressBookDetailActivity getActivity() {
        return mActivity;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The toolbar gets the same owner so both bindings follow one lifecycle.
        title.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeTitle((ToolbarBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeTitle(ToolbarBinding Title, int fieldId) {
        // Only a change of all fields, BR._all, sets the title bit 0x1 and returns true; a
        // single-field change reports false.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Reading and clearing under one lock means a change made during the pass sets fresh
            // bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        executeBindingsOn(title);
    }

    @NonNull
    public static ActivityAdressBookDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityAdressBookDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityAdressBookDetailBinding>inflate(inflater, R.layout.activity_adress_book_detail, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityAdressBookDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityAdressBookDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so no parent layout params apply, then checks and binds the
        // result.
        return bind(inflater.inflate(R.layout.activity_adress_book_detail, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityAdressBookDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityAdressBookDetailBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag; a view from another layout is rejected here,
        // before the constructor's casts could fail on it.
        if (!"layout/activity_adress_book_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityAdressBookDetailBinding(bindingComponent, view);
    }
}
