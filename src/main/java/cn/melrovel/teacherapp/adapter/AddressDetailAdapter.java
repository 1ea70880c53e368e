/*
 * Lists the parents of one student in a RecyclerView, one row per entry in the student info bean's
 * parent list. Each row shows the parent's round portrait, a relation label, and a tip plus phone
 * and message icons chosen by the parent's app and mobile flags. Tapping the phone icon posts a
 * sticky event carrying the mobile number. Tapping the message icon posts a sticky message event
 * carrying the parent's user id, name, portrait, relation label and a title built from the
 * student's name, the relation and the class. The adapter starts no screen itself; subscribers to
 * these events act on them.
 */
package cn.melrovel.teacherapp.adapter;

import com.common.module.image.GlideApp;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.melrovel.teacherapp.R;
import cn.melrovel.teacherapp.event.model.MessageBean;
import cn.melrovel.teacherapp.event.model.ParentInfoEvent;
import cn.melrovel.teacherapp.model.StudentInfoBean;
import cn.melrovel.teacherapp.utils.EventBusUtil;
import cn.melrovel.teacherapp.utils.ImageLoadUtil;

/**
 * Raw RecyclerView.Adapter, so the bind code checks for Holder and casts to it.
 */
public class AddressDetailAdapter extends RecyclerView.Adapter {

    private Context mContext;
    /**
     * Source of the rows and of the student and class names used in message titles; it is kept by
     * reference, and getItemCount reads its parent list on each call.
     */
    private StudentInfoBean mInfoBean;
    public AddressDetailAdapter(Context context, StudentInfoBean infoBean) {
        mContext = context;
        mInfoBean = infoBean;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Every row uses the same layout, so the view type argument is ignored.
        View inflate = LayoutInflater.from(mContext).inflate( R.layout.item_address_detail,viewGroup,false);
        return new Holder(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        if (viewHolder instanceof Holder){
            // The adapter position indexes straight into the parent list, and the element is cast
            // to the parent bean.
            final StudentInfoBean.ParentListBean bean = (StudentInfoBean.ParentListBean) mInfoBean.getParentList().get(position);
            String headPortrait = bean.getHeadPortrait();
            // A null portrait cancels any Glide request on the reused view and blanks it.
            if (headPortrait != null) {
                ImageLoadUtil.loadCircleImage(((Holder) viewHolder).ivHeader,headPortrait);
            } else {
                GlideApp.with(mContext).clear(((Holder) viewHolder).ivHeader);
                ((Holder) viewHolder).ivHeader.setImageDrawable(null);
            }
            final int relation = bean.getRelation();
            // Code 0 shows the parent's own relation name and codes 1 to 8 show fixed strings;
            // other codes leave the old text in tvName.
            switch (relation) {
                case 0:
                    ((Holder) viewHolder).tvName.setText(bean.getRelationName());
                    break;
                case 1:
                    ((Holder) viewHolder).tvName.setText(mContext.getResources().getString(R.string.adress_book_relation_1));
                    break;
                case 2:
                    ((Holder) viewHolder).tvName.setText(mContext.getResources().getString(R.string.adress_book_relation_2));
                    break;
                case 3:
                    ((Holder) viewHolder).tvName.setText(mContext.getResources().getString(R.string.adress_book_relation_3));

                    break;
                case 4:
                    ((Holder) viewHolder).tvName.setText(mContext.getResources().getString(R.string.adress_book_relation_4));
                    break;
                case 5:
                    ((Holder) viewHolder).tvName.setText(mContext.getResources().getString(R.string.adress_book_relation_5));
                    break;
                case 6:
                    ((Holder) viewHolder).tvName.setText(mContext.getResources().getString(R.string.adress_book_relation_6));
                    break;
                case 7:
                    ((Holder) viewHolder).tvName.setText(mContext.getResources().getString(R.string.adress_book_relation_7));
                    break;
                case 8:
                    ((Holder) viewHolder).tvName.setText(mContext.getResources().getString(R.string.adress_book_relation_8));
                    break;
            }
            int isApp = bean.getIsApp();

            int isMobile = bean.getIsMobile();

            // Both flags 0 show adress_book_tip with both icons hidden; app 0 with mobile 1 shows
            // adress_book_APP_tip and only the phone icon; app 1 with mobile 0 shows
            // adress_book_phone_tip and only the message icon; both 1 hide the tip and show both
            // icons. INVISIBLE keeps the icon's space, so the row layout does not shift.
            if (isApp == 0) {
                if (isMobile == 0) {
                    ((Holder) viewHolder).tvTip.setVisibility(View.VISIBLE);
                    ((Holder) viewHolder).tvTip.setText(mContext.getResources().getString(R.string.adress_book_tip));
                    ((Holder) viewHolder).ivMessage.setVisibility(View.INVISIBLE);
                    ((Holder) viewHolder).ivTelephone.setVisibility(View.INVISIBLE);

                } else if (isMobile == 1) {
                    ((Holder) viewHolder).tvTip.setVisibility(View.VISIBLE);
                    ((Holder) viewHolder).tvTip.setText(mContext.getResources().getString(R.string.adress_book_APP_tip));
                    ((Holder) viewHolder).ivMessage.setVisibility(View.INVISIBLE);
                    ((Holder) viewHolder).ivTelephone.setVisibility(View.VISIBLE);

                }
            } else if (isApp == 1) {
                if (isMobile == 0) {
                    ((Holder) viewHolder).tvTip.setVisibility(View.VISIBLE);
                    ((Holder) viewHolder).tvTip.setText(mContext.getResources().getString(R.string.adress_book_phone_tip));
                    ((Holder) viewHolder).ivMessage.setVisibility(View.VISIBLE);
                    ((Holder) viewHolder).ivTelephone.setVisibility(View.INVISIBLE);

                } else if (isMobile == 1) {
                    ((Holder) viewHolder).tvTip.setVisibility(View.GONE);
                    ((Holder) viewHolder).ivMessage.setVisibility(View.VISIBLE);
                    ((Holder) viewHolder).ivTelephone.setVisibility(View.VISIBLE);

                }
            }
            // The phone listener is attached only when isMobile is 1; in the flag cases above,
            // isMobile 0 hides the phone icon.
            if (isMobile == 1){
                // This reads the same list element as bean.
                final String mobile = ((StudentInfoBean.ParentListBean) mInfoBean.getParentList().get(position)).getMobile();
                ((Holder) viewHolder).ivTelephone.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The post is sticky, so a subscriber that registers after the tap still
                        // receives code 21 and the number.
                        EventBusUtil.postSticky(new ParentInfoEvent(21, mobile));
                    }
                });
            }
            // Message data is gathered only when isApp is 1, and each value is copied into a final
            // local for the click listener.
            if (isApp == 1){
                final int parentId = ((StudentInfoBean.ParentListBean) mInfoBean.getParentList().get(position)).getParentId();
                final String titleStu = ((StudentInfoBean.ParentListBean) mInfoBean.getParentList().get(position)).getRelationName();
                final int userId = ((StudentInfoBean.ParentListBean) mInfoBean.getParentList().get(position)).getUserId();
                final String parentName = ((StudentInfoBean.ParentListBean) mInfoBean.getParentList().get(position)).getParentName();
                final String parentHeadPortrait = ((StudentInfoBean.ParentListBean) mInfoBean.getParentList().get(position)).getHeadPortrait();
                final String stuName = mInfoBean.getStuName();
                final String className = mInfoBean.getClassName();
                final String finalTitle;
                // The title is "student relation/class"; e.g. student S, relation label L and
                // class C give "S L/C". Code 0 also sets tvName to its own relation name again.
                // Unknown codes give an empty title.
                switch(relation) {

                    case 0:
                        ((Holder) viewHolder).tvName.setText(bean.getRelationName());
                        finalTitle = stuName+" "+bean.getRelationName()+"/"+className;

                        break;
                    case 1:
                        finalTitle = stuName+" "+mContext.getResources().getString(R.string.adress_book_relation_1)+ "/" +className;

                        break;
                    case 2:
                        finalTitle = stuName+" "+mContext.getResources().getString(R.string.adress_book_relation_2)+ "/" +className;
                        break;
                    case 3:
                        finalTitle = stuName+" "+mContext.getResources().getString(R.string.adress_book_relation_3)+ "/" +className;

                        break;
                    case 4:
                        finalTitle = stuName+" "+mContext.getResources().getString(R.string.adress_book_relation_4)+ "/" +className;

                        break;
                    case 5:
                        finalTitle = stuName+" "+mContext.getResources().getString(R.string.adress_book_relation_5)+ "/" +className;

                        break;
                    case 6:
                        finalTitle = stuName+" "+mContext.getResources().getString(R.string.adress_book_relation_6)+ "/" +className;

                        break;
                    case 7:
                        finalTitle = stuName+" "+mContext.getResources().getString(R.string.adress_book_relation_7)+ "/" +className;

                        break;
                    case 8:
                        finalTitle = stuName+" "+mContext.getResources().getString(R.string.adress_book_relation_8)+ "/" +className;

                        break;
                    default:
                        finalTitle = "";
                        break;
                }
                // Aliases that the click listener captures.
                final int finalTitleID = userId;
                final String titleName = parentName;
                final String imageUrl = parentHeadPortrait;
                 ((Holder) viewHolder).ivMessage.setOnClickListener(new View.OnClickListener() {
                     @Override
                     public void onClick(View v) {
                         // The user id is sent as text; e.g. 105 becomes "105".
                         String convertFinalTitleID = finalTitleID+"";
                         // Each relation posts a sticky message event with code 22, with the
                         // relation label as the last argument; relation 0 uses its own name.
                         switch (relation){
                             // For code 0 the last argument is the parent's relation name read
                             // earlier; a relation code outside 0 to 8 posts no event.
                             case 0:
                                 EventBusUtil.postSticky(new MessageBean(22,convertFinalTitleID,finalTitle,titleName,imageUrl,titleStu));
                                 break;
                             case 1:
                                 EventBusUtil.postSticky(new MessageBean(22,convertFinalTitleID,finalTitle,titleName,imageUrl,mContext.getResources().getString(R.string.adress_book_relation_1)));
                                 break;
                             case 2:
                                 EventBusUtil.postSticky(new MessageBean(22,convertFinalTitleID,finalTitle,titleName,imageUrl,mContext.getResources().getString(R.string.adress_book_relation_2)));
                                 break;
                             case 3:
                                 EventBusUtil.postSticky(new MessageBean(22,convertFinalTitleID,finalTitle,titleName,imageUrl,mContext.getResources().getString(R.string.adress_book_relation_3)));
                                 break;
                             case 4:
                                 EventBusUtil.postSticky(new MessageBean(22,convertFinalTitleID,finalTitle,titleName,imageUrl,mContext.getResources().getString(R.string.adress_book_relation_4)));
                                 break;
                             case 5:
                                 EventBusUtil.postSticky(new MessageBean(22,convertFinalTitleID,finalTitle,titleName,imageUrl,mContext.getResources().getString(R.string.adress_book_relation_5)));
                                 break;
                             case 6:
                                 EventBusUtil.postSticky(new MessageBean(22,convertFinalTitleID,finalTitle,titleName,imageUrl,mContext.getResources().getString(R.string.adress_book_relation_6)));
                                 break;
                             case 7:
                                 EventBusUtil.postSticky(new MessageBean(22,convertFinalTitleID,finalTitle,titleName,imageUrl,mContext.getResources().getString(R.string.adress_book_relation_7)));
                                 break;
                             case 8:
                                 EventBusUtil.postSticky(new MessageBean(22,convertFinalTitleID,finalTitle,titleName,imageUrl,mContext.getResources().getString(R.string.adress_book_relation_8)));
                                 break;

                         }
                     }
                 });
            }



        }
    }

    @Override
    public int getItemCount() {
        // One row per parent, read live from the bean.
        return mInfoBean.getParentList().size();
    }


    /**
     * Row widgets, looked up once per inflated view.
     */
    class Holder extends RecyclerView.ViewHolder{
        private final ImageView ivHeader;
        private final TextView tvTip,tvName;
        private final ImageView ivTelephone,ivMessage;

        public Holder(@NonNull View itemView) {
            super(itemView);
            tvName = (TextView) itemView.findViewById(R.id.tv_name);
            tvTip = (TextView) itemView.findViewById(R.id.tv_tip);
            ivMessage = (ImageView) itemView.findViewById(R.id.iv_message);
            ivTelephone = (ImageView) itemView.findViewById(R.id.iv_telephone);
            ivHeader = (ImageView) itemView.findViewById(R.id.iv_header);
        }
    }
}
