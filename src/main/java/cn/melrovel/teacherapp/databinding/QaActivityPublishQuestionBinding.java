/*
 * Binds a form layout: two edit texts, a divider, a result list, a heading, and two text views
 * that act as cancel and publish buttons. The one variable is the activity, and it drives all the
 * binding work: setActivity sets bit 0x1 and requests a rebind. executeBindings then wraps the
 * activity in a reused OnClickListenerImpl and attaches it to both text views, so a tap on either
 * reaches the activity's click method along with the tapped view. The layout has no includes and
 * no observed fields, so pending state is just the flag word.
 */
package cn.melrovel.teacherapp.databinding;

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
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.melrovel.teacherapp.R;
import cn.melrovel.teacherapp.module.qa.view.activity.QAPublishQuestionActivity;

public class QaActivityPublishQuestionBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final EditText etContent;
    @NonNull
    public final EditText etTitle;
    @NonNull
    public final View innerLine1;
    @NonNull
    public final RecyclerView rvSearchResult;
    @NonNull
    public final TextView tvCancel;
    @NonNull
    public final TextView tvPublish;
    @NonNull
    public final TextView tvTitle;
    private long mDirtyFlags;
    @Nullable
    private QAPublishQuestionActivity mActivity;
    /**
     * Created on the first pass that has an activity and reused after that; setValue swaps in the
     * current activity.
     */
    private OnClickListenerImpl mActivityClickAndroidViewViewOnClickListener;
    @NonNull
    private final LinearLayout mboundView0;

    public QaActivityPublishQuestionBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 0 observed local fields, which is why onFieldChange has no cases.
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1L;
        // Eight slots: root at 0, cancel and publish at 1 and 2, then the five id-mapped views at
        // 3 to 7.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        etContent = (EditText) bindings[6];
        etTitle = (EditText) bindings[4];
        innerLine1 = (View) bindings[5];
        mboundView0 = (LinearLayout) bindings[0];
        mboundView0.setTag(null);
        rvSearchResult = (RecyclerView) bindings[7];
        tvCancel = (TextView) bindings[1];
        // Cancel and publish are found through binding tags rather than ids, since their slots are
        // absent from sViewsWithIds; each tag is cleared once its view is captured.
        tvCancel.setTag(null);
        tvPublish = (TextView) bindings[2];
        tvPublish.setTag(null);
        tvTitle = (TextView) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static QaActivityPublishQuestionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static QaActivityPublishQuestionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (QaActivityPublishQuestionBinding) DataBindingUtil.inflate(inflater, R.layout.qa_activity_publish_question, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static QaActivityPublishQuestionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static QaActivityPublishQuestionBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return QaActivityPublishQuestionBinding.bind(inflater.inflate(R.layout.qa_activity_publish_question, null, false), bindingComponent);
    }

    @NonNull
    public static QaActivityPublishQuestionBinding bind(@NonNull View view) {
        return QaActivityPublishQuestionBinding.bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static QaActivityPublishQuestionBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/qa_activity_publish_question_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new QaActivityPublishQuestionBinding(bindingComponent, view);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Writes 2, which falls inside the 0x3 mask checked in executeBindings, so a full
            // invalidation also reattaches the click listeners.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // With no included bindings, only this binding's own flags matter.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 1 is the only variable; other ids are ignored and return false.
        if (1 == variableId) {
            setActivity((QAPublishQuestionActivity) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setActivity(@Nullable QAPublishQuestionActivity Activity) {
        mActivity = Activity;
        synchronized (this) {
            // Bit 0x1 lies inside the 0x3 mask, so the next executeBindings pass updates the
            // listeners for this activity.
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of property 1 before the rebind request schedules executeBindings.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Nullable
    public QAPublishQuestionActivity getActivity() {
        return mActivity;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        QAPublishQuestionActivity activity = mActivity;
        android.view.View.OnClickListener activityClickAndroidViewViewOnClickListener = null;
        // Trace: setActivity(a) leaves the flags at 0x1, so with a non-null a the shared listener
        // is fetched and pointed at a. After setActivity(null) the flags still match 0x3, but this
        // block is skipped and the local listener stays null.
        if (((dirtyFlags & 0x3L) != 0) && (activity != null)) {
            if (mActivityClickAndroidViewViewOnClickListener == null) {
                mActivityClickAndroidViewViewOnClickListener = new OnClickListenerImpl();
            }
            activityClickAndroidViewViewOnClickListener = mActivityClickAndroidViewViewOnClickListener.setValue(activity);
        }
        // Runs whenever the mask matches, even with a null activity; in that case both views get a
        // null listener and no longer reach any handler.
        if ((dirtyFlags & 0x3L) != 0) {
            tvCancel.setOnClickListener(activityClickAndroidViewViewOnClickListener);
            tvPublish.setOnClickListener(activityClickAndroidViewViewOnClickListener);
        }
    }

    static {
        // This layout has no includes, hence null.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_title, 3);
        sViewsWithIds.put(R.id.et_title, 4);
        sViewsWithIds.put(R.id.inner_line1, 5);
        sViewsWithIds.put(R.id.et_content, 6);
        sViewsWithIds.put(R.id.rv_search_result, 7);
    }

    /**
     * Holds one activity and forwards each click, with the clicked view, to its click method; a
     * single instance serves both text views.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener {
        private QAPublishQuestionActivity value;

        public OnClickListenerImpl setValue(QAPublishQuestionActivity arg) {
            this.value = arg;
            // Returns null for a null activity, so executeBindings ends up clearing the listeners;
            // a non-null activity returns this same instance.
            return (arg == null) ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.value.click(arg0);
        }
    }
}
