package com.lannoto.app7techno.Design;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.DigitsKeyListener;

import java.util.StringTokenizer;

/**
 * Accepts unsigned decimal input with at most `digits` places after the dot, and groups the typed
 * integer part with commas.
 */
public class MoneyValueFilter extends DigitsKeyListener {
	private int digits;

	public MoneyValueFilter(int digits) {
		// false, true means no sign and a decimal point allowed.
		super(false, true);
		this.digits = digits;
	}

	@Override
	public CharSequence filter(CharSequence source, int start, int end,
							   Spanned dest, int dstart, int dend) {
		CharSequence out = super.filter(source, start, end, dest, dstart, dend);

		// If the digits filter changed the input, continue with its result
		if (out != null) {
			source = out;
			start = 0;
			end = out.length();
		}

		int len = end - start;

		// If nothing to insert, nothing to worry about.
		if (len == 0) {
			return source;
		}

		int dlen = dest.length();

		// Find the position of the decimal .
		for (int i = 0; i < dstart; i++) {
			if (dest.charAt(i) == '.') {

				// being here means, that a number has
				// been inserted after the dot
				// check if the amount of digits is right
				return getDecimalFormattedString((dlen - (i + 1)) + len <= digits ?
						String.valueOf(new SpannableStringBuilder(source, start, end)) :
						"");
			}
		}

		for (int i = start; i < end; ++i) {
			if (source.charAt(i) == '.') {
				// When here, it means we are
				// inserting a dot, thus, we
				// don't allow another dot
				// further in the future.
				int destDotLen = dlen - dend;
				int sourceDotLen = end - (i + 1);




				if(destDotLen + sourceDotLen > digits)
				{
					return "";
				}
				else
				{
					break;
				}
			}
		}
		return getDecimalFormattedString(String.valueOf(new SpannableStringBuilder(source, start, end)));
	}

	//Set DecimalFormatString

	private CharSequence getDecimalFormattedString(String value)
	{

		String retText="";
		String fraction="";

		if(value!=null && !value.equalsIgnoreCase(""))
		{
			StringTokenizer lst = new StringTokenizer(value, ".");


			String integerPart=value;
			if(lst.countTokens()>1)
			{
				integerPart=lst.nextToken();
				fraction=lst.nextToken();
			}
			// Groups from the right, for example "1234567" becomes "1,234,567" and "1234.5"
			// becomes "1,234.5".
			int i = integerPart.length()-1;
			// Keep a trailing dot while the fraction is still being typed
			if(integerPart.charAt(integerPart.length()-1)=='.')
			{
				i--;
				retText=".";
			}
			int counter=0;
			for(;i>=0;i--)
			{
				// The comma goes before every fourth digit, and counter restarts at 1 because that
				// digit starts the next group.
				if(counter++==3)
				{

					retText=","+retText;
					counter=1;
				}

				retText=integerPart.charAt(i)+retText;
			}
			if(fraction.length()>0)
			{

				return retText+"."+fraction;
			}
			else
			{

				return retText;
			}

		}
		else
		{
			return "";
		}


	}
}
