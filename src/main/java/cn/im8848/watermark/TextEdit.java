/*
 * Lets the user edit a watermark's text, color, opacity and font on a TextFont received in the
 * launching Intent, then hands the edited object back. onCreate reads that TextFont, mirrors it
 * into a preview TextView, and wires the EditText watcher, three tab labels, a color bar, an
 * opacity seek bar and a font list. Each control writes straight into the shared textfont field
 * and refreshes the preview. initView stacks three inflated pages in one LinearLayout, and
 * MyOnClickListener shows only one of them at a time. The done button copies the preview text into
 * textfont and finishes with RESULT_FIRST_USER.
 */
package cn.im8848.watermark;

import android.app.ActionBar;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

public class TextEdit extends Activity{
	EditText editText;
	TextView textView;
	
	/**
	 * Working copy from the caller; every listener changes it in place and it is returned whole
	 * when the done button is pressed.
	 */
	TextFont textfont;
    
	private TextView textView1,textView2,textView3;
	private View view1,view2,view3;
	
    //字体列表视图ListView以及相关适配器
    ListView mFontListView;
    FontListViewAdapter mFontListViewAdapter;

    /**
     * Built in onCreate before initView, which needs it for the font adapter; get(index) supplies
     * the Typeface for textfont.typefaceIndex.
     */
    FontList listFonts;
    
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.textedit_layout);
		setActionBarLayout(R.layout.actionbar_video); 
		((TextView)findViewById(R.id.titleId)).setText(R.string.TextEdit);
		
		
		//Setup font type
		listFonts=new FontList(this);
	
		//get the text string, color
		Intent intent = getIntent();
		// The caller must put a TextFont under the key "textfont", because its fields are read
		// below without a null check.
		textfont=(TextFont) intent.getSerializableExtra("textfont");

		//set text preview window font, text, size, color
		textView=findViewById(R.id.preview_text);
		textView.setText(textfont.string);
		textView.setTextColor(textfont.color);
		// The preview uses a fixed size of 20 and ignores textfont.textsize.
		textView.setTextSize(20); 
		textView.setTypeface(listFonts.get(textfont.typefaceIndex));
		
		//setup text edit, add listener, set its text
		editText=findViewById(R.id.edittext1);
		// The watcher is attached before setText, so the setText call below fires onTextChanged
		// and the preview is refreshed from the watcher as well.
		editText.addTextChangedListener(watcher); 
		editText.setText(textfont.string);
		
		editText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
            }
        });
		
		//Setup tabpager
		textView1=findViewById(R.id.text1);
		textView2=findViewById(R.id.text2);
		textView3=findViewById(R.id.text3);

        // Indexes 0, 1 and 2 choose which of the three pages in tabpager1 is shown.
        textView1.setOnClickListener(new MyOnClickListener(0)); 
        textView2.setOnClickListener(new MyOnClickListener(1)); 
        textView3.setOnClickListener(new MyOnClickListener(2)); 
        
        // findViewById on the activity only searches views already attached, so the lookups after
        // this call can also reach the pages that initView adds to tabpager1.
        initView();
        
        ColorBar colorBar = findViewById(R.id.ColorBar1);
        colorBar.setOnColorChangerListener(new ColorBar.ColorChangeListener() {
			@Override
			public void colorChange(int color) {
				// Keeps only the alpha byte: the right shift drops the low 24 bits and the left
				// shift puts the top byte back, so 0x80123456 gives 0x80000000.
				int alpha=(textfont.color>>24)<<24;
				// color<<8>>>8 clears the picked color's own alpha byte, so the opacity from the
				// seek bar survives; picking 0xFFFF0000 with alpha 0x80000000 gives 0x80FF0000.
				textfont.color=alpha|(color<<8>>>8);
				textView.setTextColor(textfont.color);
			}
		});
        
        SeekBar seekBar1 = findViewById(R.id.seekBar1);
        // Maps alpha 0..255 onto progress 0..100 with integer division: 0xFF gives 100, 0x80 gives
        // 12800/255 = 50. The listener is set afterwards, so this call does not rewrite
        // textfont.color.
        seekBar1.setProgress(100*(textfont.color>>>24)/255);
        seekBar1.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener(){
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress,
                    boolean fromUser) {
            	// Inverse mapping, e.g. progress 50 gives 255*50/100 = 127 (0x7F) and progress 100
            	// gives 255; the RGB part below is kept by clearing its top byte.
            	int alpha=255*progress/100;
            	int alpha_result=alpha<<24;
            	int color=textfont.color<<8;
            	int color_result=color>>>8;
            	textfont.color=alpha_result|color_result;
            	textView.setTextColor(textfont.color);
            }
            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {}
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {}
        });
		
		ImageButton edit=findViewById(R.id.editbutton1);
		edit.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				Intent intent_result = new Intent();
				// Reads the preview rather than the EditText; the watcher keeps the two equal,
				// except that an empty field is shown as the placeholder.
				textfont.string=textView.getText().toString();
				Bundle bundle=new Bundle();
				bundle.putSerializable("textfont", textfont);
				intent_result.putExtras(bundle);
				// The caller tells this result apart by RESULT_FIRST_USER and reads the TextFont
				// under the same "textfont" key.
				setResult(RESULT_FIRST_USER, intent_result);  
				finish();
			}		
		});
		
		// The text page is the one shown first, so focus and the soft keyboard are forced onto the
		// EditText at start.
		editText.requestFocus();
        InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);  
        imm.showSoftInput(editText, InputMethodManager.SHOW_FORCED); 
		
	}
    /**
     * Hides the home icon and fills the action bar with the inflated layout at full width and
     * height; does nothing when the activity has no action bar.
     */
    public void setActionBarLayout(int layoutId) {
        ActionBar actionBar = getActionBar();
        if (null != actionBar) {

            actionBar.setDisplayShowHomeEnabled(false);

            actionBar.setDisplayShowCustomEnabled(true);
            LayoutInflater inflater = (LayoutInflater) this
                    .getSystemService(LAYOUT_INFLATER_SERVICE);
            View v = inflater.inflate(layoutId, null);

            ActionBar.LayoutParams layout = new ActionBar.LayoutParams(
                    ActionBar.LayoutParams.MATCH_PARENT,
                    ActionBar.LayoutParams.MATCH_PARENT);

            actionBar.setCustomView(v, layout);
        }
    }
	/**
	 * Closes the screen for the back or title view ids; clicks from any other id are ignored.
	 */
	public void onClick(View v) 
	{
		switch (v.getId()){
		case R.id.backId:
		case R.id.titleId:
			finish();
			break;
		}
	}
	private TextWatcher watcher = new TextWatcher()
	{    
	     public void afterTextChanged(Editable s) {    	    
	     }
	     public void beforeTextChanged(CharSequence s, int start, int count, int after){    	    
	     }
	     // On empty input the placeholder is written to both views; setting the EditText re-enters
	     // this method with non-empty text, which updates the preview again, and selectAll makes
	     // the next keystroke replace the placeholder.
	     public void onTextChanged(CharSequence s, int start, int before, int count) {
	        	if(s.length() == 0)
	        	{
	        		textView.setText("请输入文字");	
	    			editText.setText("请输入文字");
	    			
	        		
	        		editText.selectAll();
	        	}
	        	else
	        		textView.setText(s);
	     }
	      
	};

	private void initView() {
        /**底部分页视图以及TextView集合初始化开始**/
        // 将要分页显示的View加入布局中
        LayoutInflater inflater = getLayoutInflater();
        view1 = inflater.inflate(R.layout.textedit_blank, null);
        view2 = inflater.inflate(R.layout.textedit_color, null);
        view3 = inflater.inflate(R.layout.textedit_font, null);

        LinearLayout ll=findViewById(R.id.tabpager1);
        
        // All three pages get full width and height; only the visibility flags decide which one is
        // seen.
        LinearLayout.LayoutParams lp=new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT,LinearLayout.LayoutParams.FILL_PARENT);
        ll.addView(view1,lp);
        ll.addView(view2,lp);
        ll.addView(view3,lp);
        
        //字体列表视图
        mFontListViewAdapter=new FontListViewAdapter(this, listFonts.getlist());
    	mFontListView=findViewById(R.id.fontlist1); 
        mFontListView.setAdapter(mFontListViewAdapter); 
        mFontListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {  //绑定点击事件监听器
            ImageView  mSelectImg = null;  
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            	
            	textfont.typefaceIndex=position;
            	textView.setTypeface(listFonts.get(textfont.typefaceIndex));
            	
                // Tells the adapter which row is current, then moves the check mark: the row
                // marked before is reset to blank and the clicked row's placeSelected image gets
                // arrow_check, with the adapter's mSelectImg holding the marked view.
                mFontListViewAdapter.setNotifyTip(textfont.typefaceIndex);
                if(mFontListViewAdapter.mSelectImg != null ){
                	mFontListViewAdapter.mSelectImg.setBackgroundResource(R.drawable.blank);
                }
                mFontListViewAdapter.mSelectImg = view.findViewById(R.id.placeSelected);
                mFontListViewAdapter.mSelectImg.setBackgroundResource(R.drawable.arrow_check);
                }  
            }
            );
        // Scrolls to the stored font and tells the adapter which row to mark, so the current
        // choice is visible when the page opens.
        mFontListView.setSelection(textfont.typefaceIndex);
        mFontListViewAdapter.setNotifyTip(textfont.typefaceIndex);
        
        // Same starting state as tab 0, without the focus and keyboard calls, which onCreate makes
        // itself.
        textView1.setTextColor(getResources().getColor(R.color.blue));
        textView2.setTextColor(getResources().getColor(R.color.black));
        textView3.setTextColor(getResources().getColor(R.color.black));
        view1.setVisibility(View.VISIBLE);
        view2.setVisibility(View.GONE);
        view3.setVisibility(View.GONE);
	}

	 class MyOnClickListener implements View.OnClickListener{ 
			private int index=0;

			public MyOnClickListener(int i){ 
				index=i; 
			}
			
			@Override 
			public void onClick(View v) { 
				InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);  
				switch (index) { 
					case 0: 
						textView1.setTextColor(getResources().getColor(R.color.blue));
						textView2.setTextColor(getResources().getColor(R.color.black));
						textView3.setTextColor(getResources().getColor(R.color.black));
						view1.setVisibility(View.VISIBLE);
						view2.setVisibility(View.GONE);
						view3.setVisibility(View.GONE);
						
						
						
						// Back on the text page, focus returns to the EditText and the keyboard is
						// forced open.
						editText.requestFocus();
					    imm.showSoftInput(editText, InputMethodManager.SHOW_FORCED); 
						break; 
					case 1: 
						textView1.setTextColor(getResources().getColor(R.color.black));
						textView2.setTextColor(getResources().getColor(R.color.blue));
						textView3.setTextColor(getResources().getColor(R.color.black));
						view1.setVisibility(View.GONE);
						view2.setVisibility(View.VISIBLE);
						view3.setVisibility(View.GONE);

						// The color and font pages drop focus and hide the keyboard so it does not
						// cover the page just shown.
						editText.clearFocus();
						if (imm.isActive()) {
							imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
						}
						break; 
					case 2: 
						textView1.setTextColor(getResources().getColor(R.color.black));
						textView2.setTextColor(getResources().getColor(R.color.black));
						textView3.setTextColor(getResources().getColor(R.color.blue));
						view1.setVisibility(View.GONE);
						view2.setVisibility(View.GONE);
						view3.setVisibility(View.VISIBLE);

						editText.clearFocus();
						if (imm.isActive()) {
							imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
						}						
						break; 
				}	
			}
	 }
}
