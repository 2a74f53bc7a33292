package com.zhy.adapter.recyclerview;

import android.app.Activity;
import android.app.Application;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.zhy.adapter.recyclerview.base.ViewHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CommonAdapterTest {

    @Test
    public void rowsAreInflatedAndConvertedInActivity() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView recyclerView = new RecyclerView(activity);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(new CommonAdapter<String>(activity, android.R.layout.simple_list_item_1,
                Arrays.asList("日志一", "日志二", "日志三")) {
            @Override
            protected void convert(ViewHolder holder, String s, int position) {
                TextView textView = holder.getView(android.R.id.text1);
                textView.setText(position + ":" + s);
            }
        });
        activity.setContentView(recyclerView);
        recyclerView.measure(1080, 1920);
        recyclerView.layout(0, 0, 1080, 1920);

        assertEquals(3, recyclerView.getChildCount());
        assertEquals("1:日志二", ((TextView) recyclerView.getChildAt(1).findViewById(android.R.id.text1)).getText().toString());
    }
}
