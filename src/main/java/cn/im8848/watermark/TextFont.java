/*
 * Serializable set of watermark text settings passed between activities; defaults are a
 * placeholder string, font index 0, size 100, opaque white and not bold.
 */
package cn.im8848.watermark;

import java.io.Serializable;

public class TextFont implements Serializable 
{
	private static final long serialVersionUID = -7920222595800367959L;  
	
	public TextFont() 
	{
		super();
		this.string="请输入文字";
		this.typefaceIndex=0;
		this.textsize=100;
		this.color=0xffffffff;
		this.bBold=false;
	}
	
	public String string;
	public int typefaceIndex;
	public float textsize;
	public int color;
	public boolean bBold;
	
}
