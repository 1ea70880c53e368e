/*
 * Binds teaching-resource entries to rows, giving each a folder or file look based on
 * containChild. Entries whose id is in the comma-separated read_ids string, stored under the
 * KA_teacher preferences, are greyed out. For files, setFileIcon maps the numeric format code to
 * an icon family and picks its read or unread variant. The read list is reloaded on every bind, so
 * an id added to the preference shows as read the next time its row is bound. Row taps go to the
 * adapter's listener with the binding and position.
 */
package cn.melrovel.teacherapp.module.teach.view.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import cn.melrovel.teacherapp.R;
import cn.melrovel.teacherapp.databinding.TeachRecycleItemFileInfoBinding;
import cn.melrovel.teacherapp.module.teach.model.TeachFileInfoBean;

import com.common.module.recyclerview.BaseDataBindingAdapter;
import com.common.module.utils.SharedPrefUtil;

/**
 * 教学资源列表适配器
 */
public class TeachFileListAdapter extends BaseDataBindingAdapter<TeachFileInfoBean, TeachRecycleItemFileInfoBinding> {

    private Context context;

    public TeachFileListAdapter(Context context) {
        this.context = context;
    }

    @Override
    protected void bindData(final TeachRecycleItemFileInfoBinding binding, TeachFileInfoBean bean, final int position) {
        binding.setBean(bean);

        // With nothing stored the read list is empty, and every entry is treated as unread.
        SharedPrefUtil sp = new SharedPrefUtil(context, "KA_teacher");
        String readIds = sp.getString("read_ids", "");
        String fileId = bean.getFileId();

        // A containChild of 0 takes the folder look: folder icon, folder name and no size text.
        if (bean.getContainChild() == 0) {  //文件夹
            binding.ivCover.setImageResource(R.drawable.teach_icon_file_folder);
            binding.tvName.setText(bean.getFolderName());
            binding.tvFileSize.setVisibility(View.GONE);
            // The leading comma and the comma-wrapped id make this a whole-id match. For example,
            // readIds "5,12," becomes ",5,12,", which contains ",12," but not ",1,". An id counts
            // as read only when a comma follows it in the stored string, and an empty fileId never
            // counts as read.
            if (!TextUtils.isEmpty(fileId) && ("," + readIds).contains("," + fileId + ",")) {
                binding.tvName.setTextColor(context.getResources().getColor(R.color.black_949494));
                binding.tvTime.setTextColor(context.getResources().getColor(R.color.black_949494));
            } else {
                binding.tvName.setTextColor(context.getResources().getColor(R.color.black));
                binding.tvTime.setTextColor(context.getResources().getColor(R.color.black));
            }
        } else {
            // Any other containChild value is a file. The size view is made visible again because
            // a previous folder bind of this recycled row may have hidden it.
            binding.tvName.setText(bean.getFileName());
            binding.tvFileSize.setVisibility(View.VISIBLE);
            binding.tvFileSize.setText(bean.getFileSize());
            if (!TextUtils.isEmpty(fileId) && ("," + readIds).contains("," + fileId + ",")) {
                binding.tvName.setTextColor(context.getResources().getColor(R.color.black_949494));
                binding.tvFileSize.setTextColor(context.getResources().getColor(R.color.black_949494));
                binding.tvTime.setTextColor(context.getResources().getColor(R.color.black_949494));
                // Colours and icon are set in both branches, so a recycled file row does not keep
                // the read state of the item it showed before.
                setFileIcon(binding.ivCover, bean.getFileFormat(), true);
            } else {
                binding.tvName.setTextColor(context.getResources().getColor(R.color.black));
                binding.tvFileSize.setTextColor(context.getResources().getColor(R.color.black));
                binding.tvTime.setTextColor(context.getResources().getColor(R.color.black));
                setFileIcon(binding.ivCover, bean.getFileFormat(), false);
            }
        }

        binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onClick(binding, position);
                }
            }
        });
    }

    /**
     * 设置文件图标
     *
     * @param iv       图标控件
     * @param fileType 文件类型
     * @param haveRead 是否已读
     */
    private void setFileIcon(ImageView iv, int fileType, boolean haveRead) {
        // Several codes share one icon family; for example, 2 and 3 both give the word icons. Any
        // code not listed here, including 0, falls back to the generic file icon.
        if (fileType == 3 || fileType == 2) {
            iv.setImageResource(haveRead ? R.drawable.teach_icon_file_word_readed : R.drawable.teach_icon_file_word_noread);
        } else if (fileType == 5 || fileType == 4) {
            iv.setImageResource(haveRead ? R.drawable.teach_icon_file_ppt_readed : R.drawable.teach_icon_file_ppt_noread);
        } else if (fileType == 7 || fileType == 6) {
            iv.setImageResource(haveRead ? R.drawable.teach_icon_file_excel_readed : R.drawable.teach_icon_file_excel_noread);
        } else if (fileType == 22) {
            iv.setImageResource(haveRead ? R.drawable.teach_icon_file_pdf_readed : R.drawable.teach_icon_file_pdf_noread);
        } else if (fileType == 8 || fileType == 9) {
            iv.setImageResource(haveRead ? R.drawable.tech_icon_file_audio_readed : R.drawable.tech_icon_file_audio_noread);
        } else if (fileType == 10 || fileType == 11 || fileType == 13
                || fileType == 12 || fileType == 15 || fileType == 16
                || fileType == 14) {
            iv.setImageResource(haveRead ? R.drawable.teach_icon_file_video_readed : R.drawable.teach_icon_file_video_noread);
        } else if (fileType == 20) {
            iv.setImageResource(haveRead ? R.drawable.teach_icon_file_gif_readed : R.drawable.teach_icon_file_gif_noread);
        } else if (fileType == 17 || fileType == 18 || fileType == 19
                || fileType == 21) {
            iv.setImageResource(haveRead ? R.drawable.teach_icon_file_pic_readed : R.drawable.teach_icon_file_pic_noread);
        } else if (fileType == 1) {
            iv.setImageResource(haveRead ? R.drawable.teach_icon_file_txt_readed : R.drawable.teach_icon_file_txt_noread);
        } else {
            iv.setImageResource(haveRead ? R.drawable.teach_icon_file_readed : R.drawable.teach_icon_file_noread);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.teach_recycle_item_file_info;
    }
}
