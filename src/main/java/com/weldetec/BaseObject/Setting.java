/*
 * Holds thirteen on/off privacy and display flags for one user and turns them into an XML update
 * request. Callers set UserID and the flags through the setters, then call GenarateXML.
 * GenarateXML writes each flag as 1 or 0 through GetString, under ProfileSettings for ten flags
 * and ViewingSettings for three. The response code lives in the inherited nResponse field, which
 * getResponse and setResponse read and write.
 */
package com.weldetec.BaseObject;

public class Setting extends Response {

	/**
	 * Every flag starts false, so any flag not set before GenarateXML is sent as 0.
	 */
	private boolean AllowHiddenVisitors		=	false;
	private boolean AllowImagetag			=	false;
	private boolean AllowRating				=	false;
	private boolean ShowTagBoard			=	false;
	private boolean ShowRecentVisitorList	=	false;
	private boolean ShowBlogs				=	false;
	private boolean ShowFriendList			=	false;
	private boolean AllowFriendRequest		=	false;
	private boolean HotNotRatingOn			=	false;
	private boolean isMyProfilePrivate		=	false;
	/**
	 * This flag and the two after it go under ViewingSettings; every flag declared above goes
	 * under ProfileSettings.
	 */
	private boolean Showmeasarecentvisitorwhenvisitingprofile	=	false;
	private boolean ShowMusicVideoonprofile	=	false;
	private boolean ShowUCitTVonprofile		=	false;
		
		/**
		 * Written into the UserId element; it stays 0 unless setUserID is called first.
		 */
		private long UserID;



		public Setting()
		{
			
		}
		public void setAllowHiddenVisitors(boolean allowHiddenVisitors) {
			AllowHiddenVisitors = allowHiddenVisitors;
		}

		public boolean isAllowHiddenVisitors() {
			return AllowHiddenVisitors;
		}

		public void setAllowImagetag(boolean allowImagetag) {
			AllowImagetag = allowImagetag;
		}

		public boolean isAllowImagetag() {
			return AllowImagetag;
		}

		public void setAllowRating(boolean allowRating) {
			AllowRating = allowRating;
		}

		public boolean isAllowRating() {
			return AllowRating;
		}

		public void setShowTagBoard(boolean showTagBoard) {
			ShowTagBoard = showTagBoard;
		}

		public boolean isShowTagBoard() {
			return ShowTagBoard;
		}

		public void setShowRecentVisitorList(boolean showRecentVisitorList) {
			ShowRecentVisitorList = showRecentVisitorList;
		}

		public boolean isShowRecentVisitorList() {
			return ShowRecentVisitorList;
		}

		public void setShowBlogs(boolean showBlogs) {
			ShowBlogs = showBlogs;
		}

		public boolean isShowBlogs() {
			return ShowBlogs;
		}

		public void setShowFriendList(boolean showFriendList) {
			ShowFriendList = showFriendList;
		}

		public boolean isShowFriendList() {
			return ShowFriendList;
		}

		public void setAllowFriendRequest(boolean allowFriendRequest) {
			AllowFriendRequest = allowFriendRequest;
		}

		public boolean isAllowFriendRequest() {
			return AllowFriendRequest;
		}

		public void setHotNotRatingOn(boolean hotNotRatingOn) {
			HotNotRatingOn = hotNotRatingOn;
		}

		public boolean isHotNotRatingOn() {
			return HotNotRatingOn;
		}

		public void setMyProfilePrivate(boolean isMyProfilePrivate) {
			this.isMyProfilePrivate = isMyProfilePrivate;
		}

		public boolean isMyProfilePrivate() {
			return isMyProfilePrivate;
		}

		public void setShowmeasarecentvisitorwhenvisitingprofile(
				boolean showmeasarecentvisitorwhenvisitingprofile) {
			Showmeasarecentvisitorwhenvisitingprofile = showmeasarecentvisitorwhenvisitingprofile;
		}

		public boolean isShowmeasarecentvisitorwhenvisitingprofile() {
			return Showmeasarecentvisitorwhenvisitingprofile;
		}

		public void setShowMusicVideoonprofile(boolean showMusicVideoonprofile) {
			ShowMusicVideoonprofile = showMusicVideoonprofile;
		}

		public boolean isShowMusicVideoonprofile() {
			return ShowMusicVideoonprofile;
		}

		public void setShowUCitTVonprofile(boolean showUCitTVonprofile) {
			ShowUCitTVonprofile = showUCitTVonprofile;
		}

		public boolean isShowUCitTVonprofile() {
			return ShowUCitTVonprofile;
		}

		/**
		 * Writes the response code into nResponse, which is declared outside this class and is the
		 * same field getResponse returns.
		 */
		public void setResponse(int nsresponse) {
				nResponse=nsresponse;
			}

			public int getResponse()  {
				return nResponse;
			}
			
			public void setUserID(final long userID) {
			this.UserID = userID;
		}

		public long getUserID() {
			return UserID;
		}
		
		/**
		 * Builds the request in one concatenation: the text XMLData=, then the XML declaration,
		 * then an UpdateSettings root. Callers that need a bare XML document must drop that
		 * eight-character prefix. Element order is fixed: UserId, then ProfileSettings, then
		 * ViewingSettings. For example, with UserID 42 and only ShowBlogs set, the output holds
		 * <UserId>42</UserId> and <ShowBlogs>1</ShowBlogs>, and every other flag element holds 0.
		 * Values go in without escaping; each one is a long or the digit 1 or 0.
		 */
		public String GenarateXML()
		{
			String xmlData="XMLData=";
			xmlData=xmlData+"<?xml version=\"1.0\" encoding=\"utf-8\"?>"+
						"<UpdateSettings>"+
							"<UserId>"+UserID+"</UserId>"+
							"<ProfileSettings>"+
								"<AllowHiddenVisitors>"+GetString(AllowHiddenVisitors)+"</AllowHiddenVisitors>"+
								"<AllowImagetag>"+GetString(AllowImagetag)+"</AllowImagetag>"+
								"<AllowRating>"+GetString(AllowRating)+"</AllowRating>"+
								"<ShowTagBoard>"+GetString(ShowTagBoard)+"</ShowTagBoard>"+
								"<ShowRecentVisitorList>"+GetString(ShowRecentVisitorList)+"</ShowRecentVisitorList>"+
								"<ShowBlogs>"+GetString(ShowBlogs)+"</ShowBlogs>"+
								"<ShowFriendList>"+GetString(ShowFriendList)+"</ShowFriendList>"+
								"<AllowFriendRequest>"+GetString(AllowFriendRequest)+"</AllowFriendRequest>"+
								"<HotNotRatingOn>"+GetString(HotNotRatingOn)+"</HotNotRatingOn>"+
								"<isMyProfilePrivate>"+GetString(isMyProfilePrivate)+"</isMyProfilePrivate>"+
							"</ProfileSettings>"+
							"<ViewingSettings>"+
								"<Showmeasarecentvisitorwhenvisitingprofile>"+GetString(Showmeasarecentvisitorwhenvisitingprofile)+"</Showmeasarecentvisitorwhenvisitingprofile>"+
								"<ShowMusicVideoonprofile>"+GetString(ShowMusicVideoonprofile)+"</ShowMusicVideoonprofile>"+
								"<ShowUCitTVonprofile>"+GetString(ShowUCitTVonprofile)+"</ShowUCitTVonprofile>"+
							"</ViewingSettings>"+
						"</UpdateSettings>";
			return xmlData;
		}
		
		/**
		 * Maps true to "1" and false to "0", the encoding every flag element in GenarateXML uses.
		 */
		public String GetString(boolean value)
		{
			return (value)?"1":"0";
		}
		
}
