/*
 * After the splash ends, reads a "partner" value from a bundled XML asset and starts MainActivity.
 * Only when partner is 2 does it copy the launching intent's data URI, flags and "data" extra into
 * the new intent.
 */
package com.nortaza.D37;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.util.Xml;

import java.io.IOException;
import java.io.InputStream;

import org.xmlpull.v1.XmlPullParser;

public class MySplashActivity extends BaseSplashActivity {
	
	String partner;
	
	@Override
	public void onSplashStop() {
		Log.e("lylx","跳转界面 ");
		
		try {
			
			Intent intent = new Intent(this, MainActivity.class);
			InputStream config = this.getAssets().open("37wan_config.xml");
			parseConfigXml(config);
			config.close();
			
			Log.e("lylx","partner == "+" "+partner);
			// Integer.parseInt on a non-numeric partner throws NumberFormatException, which the
			// IOException catch does not handle.
			if(partner!=null&&Integer.parseInt(partner) == 2) {
				if(this.getIntent()!=null) {
					intent.putExtra("squc_uri", this.getIntent().getData());
				}
				intent.putExtra("squc_flag", this.getIntent().getFlags());
				intent.putExtra("data", this.getIntent().getStringExtra("data"));
			}else{
				Log.e("lylx","partner == "+" "+"1");
			}
			
		
			
			this.startActivity(intent);
			this.finish();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public int getBackgroundColor() {
		return Color.BLACK;
	}
	
	private void parseConfigXml(InputStream xml) {
		//创建XmlPullParser解析器
		XmlPullParser parser = Xml.newPullParser();
		try {
			parser.setInput(xml, "utf-8");
			int type = parser.getEventType();
			while(type != XmlPullParser.END_DOCUMENT){
				
				switch(type){
				
				case XmlPullParser.START_TAG:
					
					if("partner".equals(parser.getName())){
						// The loop keeps reading after a match, so with several partner tags the
						// last one wins.
						partner = parser.nextText();
					}
					
					break;
				}
				//解析下一个标签
				type = parser.next();
				
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	
	/**
	 * Reads the whole asset in one read sized by available(); on an IOException it returns an
	 * empty string.
	 */
	public String configcontent() {
		String content = "";
		InputStream in = null;
		
		try {
			in = this.getAssets().open("37wan_config.xml");
			int length = in.available();
			byte[] buffer = new byte[length];
			in.read(buffer);
			content = new String(buffer, "utf8");
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			if (in != null) {
				try {
					in.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		
		return content;
	}
}
