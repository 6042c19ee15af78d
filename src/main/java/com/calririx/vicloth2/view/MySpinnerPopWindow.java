/*
 * Shows a drop-down popup under an anchor view that lists every integer from a Body's min to its
 * max, with the current value highlighted. changeDate must be called before show to set min, max
 * and the current value and to fill data. show builds a new RecyclerView and PopupWindow on each
 * call and scrolls so the current value sits about two rows from the top. Tapping a row stores its
 * number as the current value, passes the row view to the caller's listener, then closes the
 * popup.
 */
package com.calririx.vicloth2.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.calririx.vicloth2.R;
import com.calririx.vicloth2.domain.Body;
import com.calririx.vicloth2.support.utils.PxUtils;

import java.util.ArrayList;
import java.util.List;

public class MySpinnerPopWindow{
	private PopupWindow popupWindow;
	private Activity mContext;
	private View rootView;
	private RecyclerView popupWindowRecycler;
    private List<Integer> data;
    
    private int min;
    private int max;
    private int currnt;
    
    private View.OnClickListener callback;
	
	public MySpinnerPopWindow(Activity mContext, View view, View.OnClickListener listener) {
		super();
		this.mContext = mContext;
		rootView = view;
		this.callback = listener;
		data = new ArrayList<>();
	}
	
	/**
	 * Strings are parsed as floats and truncated, so "170.5" gives 170; a value that can't be
	 * parsed throws NumberFormatException. The range is inclusive, and min greater than max leaves
	 * the list empty.
	 */
	public void changeDate(Body body, String current){
		max = (int) Float.parseFloat(body.getMax());
		min = (int) Float.parseFloat(body.getMin());
		currnt = (int) Float.parseFloat(current);
		data.clear();
		for(int i = min; i<= max; i++){
			data.add(i);
		}
		
	}
	
	public void show(){
		LayoutInflater layoutInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		ViewGroup view = (ViewGroup) layoutInflater.inflate(R.layout.spinner_pop_widow, null, false);
		
		popupWindowRecycler = (RecyclerView) view.findViewById(R.id.recycler);
		LinearLayoutManager mLayoutManager = new LinearLayoutManager(mContext);
		MyAdapter myAdapter = new MyAdapter();
        popupWindowRecycler.setLayoutManager(mLayoutManager);  
        popupWindowRecycler.setAdapter(myAdapter);  
		
		
	    // The popup is 80 dp wide and 200 dp tall, and it is created focusable.
	    popupWindow = new PopupWindow(view, PxUtils.Dp2Px(mContext, 80), PxUtils.Dp2Px(mContext, 200), true);  
        
        // 设置背景
        popupWindow.setBackgroundDrawable(new ColorDrawable(mContext.getResources().getColor(R.color.white)));  
        popupWindow.update();  
        // 设置输入法模式
        popupWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);  
        
        // 设置mPopView可点击
        popupWindow.setTouchable(true);  
  
        // 表明触摸popupwindow外部区域是否可以取消显示。
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        
        popupWindow.showAsDropDown(rootView);  
        // Two rows are left above the current value when there is room. For example, current 175
        // with min 150 scrolls to position 23; when current is less than min + 2, the list scrolls
        // to the current value's own index.
        if(currnt - min >= 2){
        	mLayoutManager.scrollToPositionWithOffset(currnt - min - 2, 0);
        }else{
        	mLayoutManager.scrollToPositionWithOffset(currnt - min, 0);  
        }
	}
	
	class MyAdapter extends RecyclerView.Adapter<MyHolder>{

		@Override
		public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
			View view = LayoutInflater.from(mContext).inflate(R.layout.spinner_dropdown_style, parent, false);
			return new MyHolder(view);
		}

		@Override
		public void onBindViewHolder(MyHolder holder, int position) {
			// The number shown equals data.get(position), because data counts up from min in steps
			// of one.
			String num = String.valueOf(min + position);
			holder.tv.setText(num);
			// The number is stored as a String tag so the row listener can parse it back.
			holder.root.setTag(num);
			holder.root.setOnClickListener(listener);
			// The current value is highlighted through the TextView's selected state.
			if(position == (currnt - min)){
				holder.tv.setSelected(true);
			}else{
				holder.tv.setSelected(false);
			}
		}

		@Override
		public int getItemCount() {
			return data.size();
		}
		
	}
	
    class MyHolder extends RecyclerView.ViewHolder {
        TextView tv;
        LinearLayout root;

        public MyHolder(View itemView) {
            super(itemView);
            tv = (TextView) itemView.findViewById(R.id.spinner_tv);
            root = (LinearLayout) itemView.findViewById(R.id.root);
        }

    }
    
    private View.OnClickListener listener = new View.OnClickListener() {
		

		@Override
		public void onClick(View v) {
			// Storing the tapped value as current makes the next show highlight it. The callback
			// receives the row's root view and can read the number from its tag.
			currnt = Integer.parseInt((String) v.getTag());
			if(callback != null){
				callback.onClick(v);
			}
			popupWindow.dismiss();
		}
	}; 
}
