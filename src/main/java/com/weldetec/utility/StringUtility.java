/*
 * Turns a fixed set of HTML character references into the characters they stand for, using one
 * replaceAll per entity.
 */
package com.weldetec.utility;

public class StringUtility {
	
	/**
	 * Only the entities listed below are converted; any other reference stays in the text
	 * unchanged. A null content throws NullPointerException at the first replaceAll.
	 */
	public static String getContentWithoutSpecialChar(String content)
	{

		String charresult = content;
		// replaceAll treats the first argument as a regular expression, and none of these patterns
		// uses a special regex character, so each matches literally.
		charresult=charresult.replaceAll("&#34;", "\"");
		charresult=charresult.replaceAll("&#39;", "'");
		// The zero-padded form of the apostrophe is handled separately because "&#39;" does not
		// match "&#039;".
		charresult=charresult.replaceAll("&#039;", "'");
		charresult=charresult.replaceAll("&#62;", ">");
		charresult=charresult.replaceAll("&#60;", "<");
		charresult=charresult.replaceAll("&#37;", "%");
		// This runs after "&#37;" becomes "%", so "&#37;20" first turns into "%20" and then into a
		// space.
		charresult=charresult.replaceAll("%20", " "); 
		charresult=charresult.replaceAll("&#161;", "¡");
		charresult=charresult.replaceAll("&#191;", "¿");
		charresult=charresult.replaceAll("&#8220;", "“");
		charresult=charresult.replaceAll("&#8221;", "”");
		charresult=charresult.replaceAll("&#8216;", "‘");
		charresult=charresult.replaceAll("&#8217;", "’");
		charresult=charresult.replaceAll("&#171;", "«");
		charresult=charresult.replaceAll("&#187;", "»");
		charresult=charresult.replaceAll("&#162;", "¢");
		charresult=charresult.replaceAll("&#169;", "©");
		charresult=charresult.replaceAll("&#247;", "÷");
		charresult=charresult.replaceAll("&#181;", "µ");
		charresult=charresult.replaceAll("&#183;", "·");
		charresult=charresult.replaceAll("&#182;", "¶");
		charresult=charresult.replaceAll("&#177;", "±");
		charresult=charresult.replaceAll("&#8364;", "€");
		charresult=charresult.replaceAll("&#163;", "£");
		charresult=charresult.replaceAll("&#174;", "®");
		charresult=charresult.replaceAll("&#167;", "§");
		charresult=charresult.replaceAll("&#153;", "™");
		charresult=charresult.replaceAll("&#165;", "¥");
		charresult=charresult.replaceAll("&#225;", "á");
		charresult=charresult.replaceAll("&#193;", "Á");
		charresult=charresult.replaceAll("&#224;", "à");
		charresult=charresult.replaceAll("&#192;", "À");
		charresult=charresult.replaceAll("&#226;", "â");
		charresult=charresult.replaceAll("&#194;", "Â");
		charresult=charresult.replaceAll("&#229;", "å");
		charresult=charresult.replaceAll("&#197;", "Å");
		charresult=charresult.replaceAll("&#227;", "ã");
		charresult=charresult.replaceAll("&#195;", "Ã");
		charresult=charresult.replaceAll("&#228;", "ä");
		charresult=charresult.replaceAll("&#196;", "Ä");
		charresult=charresult.replaceAll("&#230;", "æ");
		charresult=charresult.replaceAll("&#198;", "Æ");
		charresult=charresult.replaceAll("&#231;", "ç");
		charresult=charresult.replaceAll("&#199;", "Ç");
		charresult=charresult.replaceAll("&#233;", "é");
		charresult=charresult.replaceAll("&#201;", "É");
		charresult=charresult.replaceAll("&#232;", "è");
		charresult=charresult.replaceAll("&#200;", "È");
		charresult=charresult.replaceAll("&#234;", "ê");
		charresult=charresult.replaceAll("&#202;", "Ê");
		charresult=charresult.replaceAll("&#235;", "ë");
		charresult=charresult.replaceAll("&#203;", "Ë");
		charresult=charresult.replaceAll("&#237;", "í");
		charresult=charresult.replaceAll("&#205;", "Í");
		charresult=charresult.replaceAll("&#236;", "ì");
		charresult=charresult.replaceAll("&#204;", "Ì");
		charresult=charresult.replaceAll("&#238;", "î");
		charresult=charresult.replaceAll("&#206;", "Î");
		charresult=charresult.replaceAll("&#239;", "ï");
		charresult=charresult.replaceAll("&#207;", "Ï");
		charresult=charresult.replaceAll("&#241;", "ñ");
		charresult=charresult.replaceAll("&#209;", "Ñ");
		charresult=charresult.replaceAll("&#243;", "ó");
		charresult=charresult.replaceAll("&#211;", "Ó");
		charresult=charresult.replaceAll("&#242;", "ò");
		charresult=charresult.replaceAll("&#210;", "Ò");
		charresult=charresult.replaceAll("&#244;", "ô");
		charresult=charresult.replaceAll("&#212;", "Ô");
		charresult=charresult.replaceAll("&#248;", "ø");
		charresult=charresult.replaceAll("&#216;", "Ø");
		charresult=charresult.replaceAll("&#245;", "õ");
		charresult=charresult.replaceAll("&#213;", "Õ");
		charresult=charresult.replaceAll("&#246;", "ö");
		charresult=charresult.replaceAll("&#214;", "Ö");
		charresult=charresult.replaceAll("&#223;", "ß");
		charresult=charresult.replaceAll("&#250;", "ú");
		charresult=charresult.replaceAll("&#218;", "Ú");
		charresult=charresult.replaceAll("&#249;", "ù");
		charresult=charresult.replaceAll("&#217;", "Ù");
		charresult=charresult.replaceAll("&#251;", "û");
		charresult=charresult.replaceAll("&#219;", "Û");
		charresult=charresult.replaceAll("&#252;", "ü");
		charresult=charresult.replaceAll("&#220;", "Ü");
		charresult=charresult.replaceAll("&#255;", "ÿ");
		charresult=charresult.replaceAll("&#180;", "´");
		charresult=charresult.replaceAll("&#96;", "`");
		// The one named entity apart from "&amp;"; here the euro sign is decoded from both its
		// named and numeric forms.
		charresult=charresult.replaceAll("&euro;", "€");
		charresult=charresult.replaceAll("&#35;", "#"); 
		charresult=charresult.replaceAll("&#33;", "!");
		// In a replaceAll replacement "$" marks a group reference, so it has to be escaped as
		// "\\$" to insert a literal dollar sign.
		charresult=charresult.replaceAll("&#36;", "\\$");
		charresult=charresult.replaceAll("&#42;", "*");
		// The ampersand forms are replaced last, so "&amp;#39;" becomes "&#39;" and is not decoded
		// a second time within this call.
		charresult=charresult.replaceAll("&amp;", "&");
		charresult=charresult.replaceAll("&#38;", "&");
		
		return charresult;
		
	}

}
