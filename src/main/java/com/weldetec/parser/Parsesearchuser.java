/*
 * Builds an advanced user-search request from filter values captured by the constructor, posts it
 * as URL-encoded XML to a web service, and parses the XML reply into a Searchusershowdetails.
 * getData composes the XML body and sends it with Apache HttpClient. It reads the body through
 * _getResponseBody, which asks getContentCharSet for the charset, and on HTTP 200 hands the text
 * to ParseXMLSearchByAdvenceDATA. The parsed result is kept in a field across calls, and getData
 * always returns that field, so a failed call returns whatever an earlier call left there.
 */
package com.weldetec.parser;

import org.apache.http.HttpStatus;
import android.app.ProgressDialog;
import android.content.Context;
import android.net.ParseException;
import android.widget.Toast;

import com.weldetec.BaseObject.Searchusershowdetails;
import com.weldetec.Constant.UCGlobal;
import com.weldetec.Constant.WebServiceURL;
import com.weldetec.SearchuserresultshowActivity;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.apache.http.HeaderElement;
import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.protocol.BasicHttpContext;
import org.apache.http.protocol.HttpContext;
import org.xml.sax.InputSource;
import org.xml.sax.XMLReader;

public class Parsesearchuser {
	/**
	 * Static, so one context is shared by every instance; it is used only to show the Toast when
	 * the status is not 200.
	 */
	static Context m_Context;
	/**
	 * Rebuilt on every getData call from the current user id and the requested index range.
	 */
	private String SearchByAdvance_URL_LINK;
	/**
	 * Filter fields start as empty strings; the constructor overwrites most of them, while
	 * country, region and city are read only as fallbacks when the matching id field is null.
	 */
	String areacode = "";
	String miles = "";
	String gender = "";
	String purpose = "";
	String countryid = "";
	String country = "";
	String region = "";
	String city = "";
	String stateid = "";
	String cityid = "";
	String ageto = "";
	String agefrom = "";
	String userstaus = "";
	String sexuality = "";
	String status = "";
	String ethenticity = "";
	String education = "";
	String sortsearch = "";
	/**
	 * Last parsed search result, returned by getData; it stays null until a parse succeeds.
	 */
	private Searchusershowdetails ref_Searchusershowdetails;
	private SearchuserresultshowActivity obj_SearchuserresultshowActivity;
	/**
	 * Dismissed on a non-200 response when it is non-null.
	 */
	private ProgressDialog dialog;

	/**
	 * Converts every argument to a String for the XML body; the first argument is stored as gender
	 * and areacode1 as areacode. Each CharSequence argument must be non-null because toString is
	 * called on it.
	 */
	public Parsesearchuser(CharSequence areacode, String miles, long countryid, long stateid, long cityid,
			String education, String areacode1, String agefrom, String ageto, CharSequence userstaus,
			CharSequence purpose, CharSequence ethenticity, CharSequence sexuality, CharSequence status,
			long SortSearch)
	{
		this.gender = areacode.toString();
		this.miles = miles;
		// Long ids become decimal text, e.g. countryid 38 gives "38".
		this.countryid = Long.valueOf(countryid).toString();
		this.stateid = Long.valueOf(stateid).toString();
		this.cityid = Long.valueOf(cityid).toString();
		this.education = education;
		this.areacode = areacode1;
		this.agefrom = agefrom;
		this.ageto = ageto;
		this.userstaus = userstaus.toString();
		this.purpose = purpose.toString();
		this.ethenticity = ethenticity.toString();
		this.sexuality = sexuality.toString();
		this.status = status.toString();
		sortsearch = Long.valueOf(SortSearch).toString();
	}
	
	/**
	 * The two indexes are joined with a dash, e.g. 0 and 19 give "0-19". This range and the
	 * logged-in user's id from UCGlobal.UserObj are passed to the URL builder.
	 */
	public Searchusershowdetails getData(int Startindex,int endindex)
	{
		 int StartFriendsIndex=Startindex;
         int EndFriendsIndex=endindex;
        String Index=StartFriendsIndex+"-"+EndFriendsIndex;
		SearchByAdvance_URL_LINK = WebServiceURL.GETSEARCHUSER_BYADVANCE(UCGlobal.UserObj.getUserId(),Index);
		
		
		// The body is assembled by string concatenation in a fixed element order. Every value
		// passes through escapeXml so that user text cannot break the markup.
		String xmlString = "<?xml version='1.0' encoding='utf-8' ?>"
				+ "<AdvanceSearch>"
				+ "<Gender>";
		
		xmlString += escapeXml(gender) + "</Gender>" + "<Miles>";

		xmlString += escapeXml(miles) + "</Miles>" + "<CountryId>";
		
		// When an id field is null, the plain name field is sent inside the same element instead.
		if (countryid == null){
			xmlString += escapeXml(country) + "</CountryId>" + "<RegionId>";
		}else{
			xmlString += escapeXml(countryid) + "</CountryId>" + "<RegionId>";
		}
		if (stateid == null){
			xmlString += escapeXml(region) + "</RegionId>" + "<CityId>";
			}else{
				xmlString += escapeXml(stateid) + "</RegionId>" + "<CityId>";
			}
		if (cityid == null){
			xmlString += escapeXml(city) + "</CityId>" + "<Education>";
			}else{
				xmlString += escapeXml(cityid) + "</CityId>" + "<Education>";
			}

		xmlString += escapeXml(education) + "</Education>" + "<AreaCode>";

		xmlString += escapeXml(areacode) + "</AreaCode>" + "<FromAge>";

		xmlString += escapeXml(agefrom) + "</FromAge>" + "<ToAge>";

		xmlString += escapeXml(ageto) + "</ToAge>" + "<WhoHappensTo>";

		xmlString += escapeXml(userstaus) + "</WhoHappensTo>" + "<WhosPurposeIs>";

		xmlString += escapeXml(purpose) + "</WhosPurposeIs>" + "<WhosEthnicityIs>";

		xmlString += escapeXml(ethenticity) + "</WhosEthnicityIs>" + "<WhosSexualityIs>";

		xmlString += escapeXml(sexuality) + "</WhosSexualityIs>" + "<WhosStatusIs>";

		xmlString += escapeXml(status) + "</WhosStatusIs>" + "<SortSearch>";
		xmlString += escapeXml(sortsearch) + "</SortSearch>" + "</AdvanceSearch>";

		HttpPost httpPost = new HttpPost(SearchByAdvance_URL_LINK);

		httpPost
				.setHeader("User-Agent",
						"Mozilla/5.0 (X11; U; Linux i686; en-US; rv:1.8.1.6) Gecko/20061201 Firefox/2.0.0.6 (Ubuntu-feisty)");
		httpPost
				.setHeader("Accept",
						"text/html,application/xml,application/xhtml+xml,text/html;q=0.9,text/plain;q=0.8,image/png,*/*;q=0.5");
		// Form encoding is declared because the body is a single form field named XMLData that
		// carries the whole XML document.
		httpPost
				.setHeader("Content-Type", "application/x-www-form-urlencoded");

		StringEntity tmp = null;

		try {

			// The whole XML is URL-encoded, so '<' becomes %3C and a space becomes '+'. UTF-8 is a
			// charset every Java platform must support, so the catch is not expected to run.
			tmp = new StringEntity("XMLData=" + URLEncoder.encode(xmlString, "UTF-8"), "UTF-8");
		} catch (UnsupportedEncodingException e) {

			e.printStackTrace();
		}
		httpPost.setEntity(tmp);
		HttpResponse response = null;
		// A new client is made per call; the finally block shuts its connection manager down
		// whether the request succeeds or throws.
		DefaultHttpClient httpClient = new DefaultHttpClient();
		HttpContext localContext = new BasicHttpContext();
		try {

			response = httpClient.execute(httpPost, localContext);
			
			int s = response.getStatusLine().getStatusCode();

			HttpEntity entity = response.getEntity();
			
		   // The body is read before the status is checked. A null entity makes _getResponseBody
		   // throw IllegalArgumentException, which neither catch clause below handles, so it
		   // leaves getData.
		   String data = _getResponseBody(entity);
		   if (s == HttpStatus.SC_OK) {
				try {
				
  					// Parse failures are also caught inside ParseXMLSearchByAdvenceDATA, so this
  					// catch mostly sees exceptions from outside the SAX parse.
  					ParseXMLSearchByAdvenceDATA(data);
				} catch (Exception e) {

					e.printStackTrace();

				}
			} else {
				Toast.makeText(m_Context, "Could not Add", Toast.LENGTH_LONG).show();
				if (dialog != null) {
					dialog.dismiss();
				}

			}

		} catch (ClientProtocolException e) {

			e.printStackTrace();
		} catch (IOException e) {

			e.printStackTrace();
		} finally {
			httpClient.getConnectionManager().shutdown();
		}
		// Null if no call has parsed successfully; otherwise the result of the latest successful
		// parse.
		return ref_Searchusershowdetails;
	}

	/**
	 * Replaces the five XML special characters with entity references, e.g. a<b&c becomes
	 * a&lt;b&amp;c. String.valueOf turns a null value into the four letters "null" rather than
	 * failing.
	 */
	private static String escapeXml(String value) {
		String text = String.valueOf(value);
		StringBuilder sb = new StringBuilder(text.length());
		for (int i = 0; i < text.length(); i++) {
			char c = text.charAt(i);
			switch (c) {
			case '&': sb.append("&amp;"); break;
			case '<': sb.append("&lt;"); break;
			case '>': sb.append("&gt;"); break;
			case '"': sb.append("&quot;"); break;
			case '\'': sb.append("&apos;"); break;
			default: sb.append(c);
			}
		}
		return sb.toString();
	}
	
	public void ParseXMLSearchByAdvenceDATA(String DATA) {
		// If the parse throws, the exception is printed before the field is touched, so the
		// previous result stays in place.
		try {

			// The text is turned back into bytes using the platform default charset before the SAX
			// parser reads it.
			InputStream fstream = new ByteArrayInputStream(DATA.getBytes());

			SAXParserFactory spf = SAXParserFactory.newInstance();
			SAXParser sp = spf.newSAXParser();
			XMLReader xr = sp.getXMLReader();
			// A fresh handler is used for each parse.
			SearchUserShowParser obj_SearchUserShowParser = new SearchUserShowParser();
			xr.setContentHandler(obj_SearchUserShowParser);
			xr.parse(new InputSource(fstream));
			// This runs after parsing. An earlier result is handed to the handler through
			// setMyAllSearchuserDataSet, and the field then takes whatever the handler reports
			// back.
			if (ref_Searchusershowdetails!=null) {
				obj_SearchUserShowParser.setMyAllSearchuserDataSet(ref_Searchusershowdetails);	
			}
			ref_Searchusershowdetails =obj_SearchUserShowParser.getMyAllSearchuserDataSet();
			fstream.close();
		} catch (Exception e) {

			e.printStackTrace();

		}
	}
	
    /**
     * Reads the whole entity into one String. A null entity throws IllegalArgumentException, and a
     * null content stream yields "". The charset comes from the Content-Type header when one is
     * declared.
     */
    public String _getResponseBody(final HttpEntity entity) throws IOException, ParseException {

        if (entity == null) {
            throw new IllegalArgumentException("HTTP entity may not be null");
        }

        InputStream instream = entity.getContent();
        if (instream == null) {
            return "";
        }      
        // An unknown length is reported as -1 and passes this check; only a declared length above
        // Integer.MAX_VALUE is rejected.
        if (entity.getContentLength() > Integer.MAX_VALUE) {
            throw new IllegalArgumentException("HTTP entity too large to be buffered in memory");
        }
      
        String charset = getContentCharSet(entity);
        if (charset == null){
            // Falls back to ISO-8859-1, the HTTP/1.1 default for text, when Content-Type names no
            // charset.
            charset = "ISO-8859-1";
        }
        Reader reader = new InputStreamReader(instream, charset);
            StringBuilder buffer = new StringBuilder();
        try {
            char[] tmp = new char[1024];
            int l;
            // Reads in 1024-char chunks until read returns -1; the finally block closes the
            // reader, and with it the stream, even if a read throws.
            while ((l = reader.read(tmp)) != -1) {
                buffer.append(tmp, 0, l);
            }
        } finally {
            reader.close();
       }           
        return buffer.toString();
    }
  
    /**
     * Returns the charset parameter of the first Content-Type element, e.g. "text/xml;
     * charset=utf-8" gives "utf-8". Returns null when the header is missing, has no elements, or
     * lacks that parameter.
     */
    public String getContentCharSet(final HttpEntity entity) throws ParseException {

        if (entity == null) {
            throw new IllegalArgumentException("HTTP entity may not be null");
        }
        String charset = null;
        if (entity.getContentType() != null) {
            HeaderElement values[] = entity.getContentType().getElements();
            if (values.length > 0) {
                NameValuePair param = values[0].getParameterByName("charset");
                if (param != null) { 
                    charset = param.getValue();
                }
            }           
        }
        return charset;
}
}
