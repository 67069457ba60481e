package com.welvarix.ssdk.ces;

import android.text.TextUtils;

import com.welvarix.ssdk.i_2;
import com.welvarix.ssdk.j_2;

import java.util.Calendar;

import text.StringDecoder;

public class d implements Runnable
{
	public final e b;
	public final String a_4;

	public d(e owner, String payload) {
		this.b = owner;
		this.a_4 = payload;
	}

	@Override
	public void run()
	{
		try {
			long timeBefore = 0;
			if( b.a_4 )
				timeBefore = Calendar.getInstance().getTimeInMillis();

			byte[] outBytes = (byte[]) a.meta(222, b.b, a_4);
			long duration = 0;
			if(b.a_4)
				duration = Calendar.getInstance().getTimeInMillis()-timeBefore;

			if(b.a_4) {
				// the timing text is built but not used
				StringDecoder.decode("");
				String einfo = StringDecoder.decode("") + duration;
			}

			if (outBytes != null && outBytes.length > 0) {
				String typeValue = "";
				switch (j_2.a) {
					case 0:
						typeValue = StringDecoder.decode(typeValue);
						break;
					case 1:
						typeValue = StringDecoder.decode(typeValue);
						break;
					default:
						break;
				}
				if(TextUtils.isEmpty(typeValue)) {
					return;
				}
				i_2 sender = new i_2(b.b, null);
				sender.a(1, 2, outBytes);
			} else {
				e.l = false;
			}
		} catch (Throwable t) {
		}
	}
}
