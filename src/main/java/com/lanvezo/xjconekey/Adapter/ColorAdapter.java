/*
 * Shows a list of color strings as rows, each with a color swatch, the text, and edit and delete
 * icons, plus one trailing "add" row. Every row in the list is built from scratch in getView.
 * Tapping the add row only calls the OnGetColorAction listener; color rows read the string as a
 * hex color. Edits come back from LayoutDialogUtil's edit dialog and are written into the same
 * list object in place. Deletes, setList and the add methods call notifyDataSetChanged so the list
 * view rebuilds. The list passed in is kept by reference, so getList returns it with every change
 * made here.
 */
package com.lanvezo.xjconekey.Adapter;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanvezo.xjconekey.R;
import com.lanvezo.xjconekey.Util.LayoutDialogUtil;

import java.util.List;

public class ColorAdapter extends BaseAdapter {

    private List<String> mList;
    private Context mContext;

    /**
     * Static, so every ColorAdapter instance shares one listener, and each call to
     * setOnResultColor replaces it for all of them.
     */
    public static ColorAdapter.OnResultColor mOnResultColor;
    private ColorAdapter.OnGetColorAction mOnGetColorAction;

    public void setOnResultColor(ColorAdapter.OnResultColor onResultColor){
        mOnResultColor= onResultColor;
    }
    public void setOnGetColorAction(ColorAdapter.OnGetColorAction onGetColor){
        mOnGetColorAction= onGetColor;
    }

    public ColorAdapter(Context context, List<String> list) {
        mContext = context;
        mList = list;
    }

    // One extra row at the end for the "add" entry
    @Override
    public int getCount() {
        return mList.size()+1;
    }


    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int positon, View convertView, ViewGroup parent) {
        // convertView is ignored, so each call inflates a new row and builds its click listeners
        // again.
        View itemView = View.inflate(mContext, R.layout.item_text_color, null);
        final TextView name = (TextView) itemView.findViewById(R.id.id_name);
        ImageView editView = (ImageView) itemView.findViewById(R.id.id_edit);
        ImageView deleteView = (ImageView) itemView.findViewById(R.id.id_del);
        final View colorBg = (View) itemView.findViewById(R.id.id_color);
        LinearLayout layout = (LinearLayout) itemView.findViewById(R.id.main_layout);
        TextView addView = (TextView) itemView.findViewById(R.id.add_layout);

        // Position equal to the list size is the extra row from getCount. For example, with 3
        // colors, rows 0 to 2 show colors and row 3 shows only the add view.
        if(positon==mList.size()){
            layout.setVisibility(View.GONE);
            addView.setVisibility(View.VISIBLE);
            addView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // mOnGetColorAction must be set before the add row is tapped. It always
                    // receives true.
                    mOnGetColorAction.result(true);
                }
            });
        }else{
            layout.setVisibility(View.VISIBLE);
            addView.setVisibility(View.GONE);

            final String value = mList.get(positon);
            try{
                // The value is stored without "#", so the prefix is added here. For example,
                // "ff0000" becomes "#FF0000", which is red. Text that Color.parseColor rejects
                // throws an exception, and the swatch falls back to white.
                colorBg.setBackgroundColor(Color.parseColor("#"+value.toUpperCase()));
            }catch (Exception e){
                e.printStackTrace();
                colorBg.setBackgroundColor(Color.parseColor("#FFFFFF"));
            }
            name.setText(value);
            editView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // value is the row's current text, captured when the row was built.
                    LayoutDialogUtil.getInstance().edit(mContext, 1, "编辑文字", "请输入", value, new LayoutDialogUtil.EditMethod() {
                        @Override
                        public void edit(String value) {
                            // The list entry and this row's views are updated directly, with no
                            // notifyDataSetChanged. The swatch goes through the same
                            // parse-or-white fallback as above.
                            mList.set(positon, value);
                            name.setText(value);
                            try{
                                colorBg.setBackgroundColor(Color.parseColor("#"+value.toUpperCase()));
                            }catch (Exception e){
                                e.printStackTrace();
                                colorBg.setBackgroundColor(Color.parseColor("#FFFFFF"));
                            }
                        }
                    });
                }
            });

            deleteView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Removing an entry shifts every later index down by one. notifyDataSetChanged
                    // rebuilds the rows so each listener captures its new position.
                    mList.remove(positon);
                    notifyDataSetChanged();
                }
            });
        }


        return itemView;
    }

    public List<String> getList() {
        return mList;
    }
    public interface OnGetColorAction {
        void result(boolean flags);
    }
    public void setList(List<String> list) {
        mList = list;
        notifyDataSetChanged();
    }

    public void addText(String text) {
        mList.add(text);
        notifyDataSetChanged();
    }
    public void addTextList(List<String> datas) {
        mList.addAll(datas);
        notifyDataSetChanged();
        // new Handler() binds to the calling thread's Looper, so this must run on a thread that
        // has one, such as the UI thread. The list is refreshed again 500 ms after the immediate
        // refresh.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                notifyDataSetChanged();
            }
        },500);

    }

    public interface OnResultColor {
        void result(String color);
    }
}
