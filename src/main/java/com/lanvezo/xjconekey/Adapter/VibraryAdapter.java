/*
 * Shows stored variables as rows with their name, type and current value, each with edit and
 * delete buttons. Editing opens a two-field dialog whose value field's input type follows the
 * variable's type. It then updates the bean in place, refreshes that row's text and saves the bean
 * through VibraryBeanSqlUtil. Deleting removes the record from the database by ID but leaves mList
 * untouched. It hands the list to OnDataListener, if one is set, and the adapter does not redraw
 * itself.
 */
package com.lanvezo.xjconekey.Adapter;

import android.content.Context;
import android.text.InputType;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanvezo.xjconekey.AD.MyApp;
import com.lanvezo.xjconekey.AutoUtils.ActionData;
import com.lanvezo.xjconekey.JavaBean.SQL.VibraryBean;
import com.lanvezo.xjconekey.JavaBean.SQL.VibraryBeanSqlUtil;
import com.lanvezo.xjconekey.R;
import com.lanvezo.xjconekey.Util.LayoutDialogUtil;

import java.util.List;

public class VibraryAdapter extends BaseAdapter {
    private Context mContext;
    private List<VibraryBean> mList;

    public VibraryAdapter(Context mContext, List<VibraryBean> mList) {
        this.mContext = mContext;
        this.mList = mList;
    }

    @Override
    public int getCount() {
        return mList.size();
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
    public View getView(int position, View convertView, ViewGroup parent) {
        View itemView = View.inflate(mContext, R.layout.item_vibrary, null);

        final TextView name = itemView.findViewById(R.id.id_name);
        final TextView pass = itemView.findViewById(R.id.id_detail);
        ImageView editView = itemView.findViewById(R.id.id_edit);
        ImageView deleteView = itemView.findViewById(R.id.id_del);

        final VibraryBean vibraryBean = mList.get(position);
        name.setText(vibraryBean.getVibraryName());
        pass.setText("类型：" + vibraryBean.getVibraryType() + "，\r当前值：" + vibraryBean.getVibraryValue());

        editView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // editType starts at 1, the value of InputType.TYPE_CLASS_TEXT, and the hint
                // starts at its default, so a type matching no case falls back to plain text
                // input. A null type would throw NullPointerException at the string switch.
                int editType = 1;
                String hintValue = "请输入默认值";
                String vibraryType = vibraryBean.getVibraryType();
                switch (vibraryType) {
                    case ActionData.VibraryType_STRING: {
                        editType = InputType.TYPE_CLASS_TEXT;
                        hintValue = "请输入默认值";
                        break;
                    }
                    case ActionData.VibraryType_INT: {
                        editType = InputType.TYPE_CLASS_NUMBER;
                        hintValue = "请输入默认值";
                        break;
                    }
                    // Booleans get free text input, and the entered value is checked only after
                    // the dialog returns.
                    case ActionData.VibraryType_BOOLEAN: {
                        editType = InputType.TYPE_CLASS_TEXT;
                        hintValue = "只能输入true或false";
                        break;
                    }
                    case ActionData.VibraryType_FLOAT: {
                        // Combining the number class with the decimal flag lets the keyboard
                        // accept a decimal point, such as 3.5.
                        editType = InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL;
                        hintValue = "请输入默认值";
                        break;
                    }
                }
                // The name field is always given input type 1 (plain text), and only the value
                // field uses the type chosen above.
                LayoutDialogUtil.getInstance().editTwo(MyApp.getContext(), "修改变量", "请输入变量名称", hintValue,
                        vibraryBean.getVibraryName(), vibraryBean.getVibraryValue(), 1, editType,
                        new LayoutDialogUtil.EditUserNameMethod() {
                            @Override
                            public void edit(String nameValue, String valueValue) {
                                // The bean is mutated in place, so the entry in mList changes as
                                // well and no list update is needed.
                                vibraryBean.setVibraryName(nameValue);
                                name.setText(nameValue);
                                String type = vibraryBean.getVibraryType();
                                // The check is case-sensitive. For a boolean variable, any input
                                // other than exactly "true" or "false", such as "True" or "1", is
                                // stored as "false".
                                if (type.equals("boolean")) {
                                    if (!valueValue.equals("true") && !valueValue.equals("false")) {
                                        valueValue = "false";
                                    }
                                }
                                vibraryBean.setVibraryValue(valueValue);
                                pass.setText("类型：" + vibraryBean.getVibraryType() + "，\r当前值：" + vibraryBean.getVibraryValue());

                                // Saves the bean only after the in-memory update and the row text
                                // have been applied.
                                VibraryBeanSqlUtil.getInstance().add(vibraryBean);
                            }
                        });
            }
        });
        deleteView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the database row is deleted. The bean stays in mList and its row stays
                // visible until the listener or another caller replaces the list.
                VibraryBeanSqlUtil.getInstance().delByID(vibraryBean.getVibraryID());
                if (mOnDataListener != null) {
                    mOnDataListener.result(mList);
                }
            }
        });

        return itemView;
    }

    public List<VibraryBean> getList() {
        return mList;
    }

    public void setList(List<VibraryBean> mList) {
        this.mList = mList;
        notifyDataSetChanged();
    }


    /**
     * This field is public and may be null; the delete handler checks for null before calling it.
     */
    public OnDataListener mOnDataListener;

    public void setOnDataListener(OnDataListener mOnDataListener) {
        this.mOnDataListener = mOnDataListener;
    }

    public interface OnDataListener {
        void result(List<VibraryBean> list);
    }
}
