/*
 * Shows the app's privacy policy screen. populateViews inflates the layout and passes the text
 * read from a bundled raw resource to the shared formatter. The other two overrides set the title
 * bar text and the analytics resource id.
 */
package com.belravel.nba.mobile.privacy;

import com.belravel.common.android.ui.menu.YinzMenuActivity;
import com.belravel.common.android.util.DLog;
import com.belravel.nfl.cowboys.R;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class PrivacyPolicyActivity extends YinzMenuActivity
{
	@Override
	protected void populateViews()
	{
		setContentView(R.layout.privacy_policy_activity);
		
		format.formatTextView(this, R.id.privacy_policy_text, loadText());
	}
	
	@Override 
	protected void populateTitlebar()
	{
		titlebar.setCenterTitle("PRIVACY POLICY");
	}

	private String loadText()
	{
		String text;
		
		// Copies the raw resource into memory in 4096-byte chunks until read returns -1, then
		// decodes all the bytes at once. Try-with-resources closes the stream. On an IOException
		// the error is logged and a fixed fallback message is returned, so the method never
		// returns null.
		try (InputStream is = getResources().openRawResource(R.raw.privacy_policy))
		{
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			byte[] buffer = new byte[4096];
			
			while (true)
			{
				int read = is.read(buffer);
				if (read == -1)
				{	break;	}
				
				baos.write(buffer, 0, read);
			}
			
			text = new String(baos.toByteArray());
		}
		catch (IOException e)
		{
			DLog.e("Error reading policy", e);
			text = "Error loading policy.  Please visit vendor.example to view the privacy policy";
		}	
		
		return text;
	}
    
	@Override
	protected int getAnalyticsMajorResource()
	{
		return R.string.analytics_res_major_privacy;
	}
}
