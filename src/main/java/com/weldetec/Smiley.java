/*
 * Builds, in its constructor, a fixed in-memory catalogue of 221 Smiley_setget entries. Each entry
 * holds an id string of the form ::N::, a small image name N.gif and a large image name N.png,
 * with the large name zero-padded to two digits for N below 10. Entries are appended to one
 * ArrayList in ascending N, but some numbers are skipped, so past the first 115 entries a list
 * position is not N minus one. The obj_smiley field is only a working cursor that the constructor
 * reassigns for every entry. The list is the real state: getAdd_smiley exposes it live and
 * setAdd_smiley replaces it wholesale.
 */
package com.weldetec;

import com.weldetec.BaseObject.Smiley_setget;

import java.util.ArrayList;

/**
 * Each instance builds its own list from scratch, so two Smiley objects never share entries.
 * Constructing one creates 221 Smiley_setget objects plus the list itself. The catalogue is
 * complete as soon as the constructor returns; nothing fills or refreshes it later.
 */
public class Smiley
{
	/**
	 * Holds the catalogue in insertion order, which is also ascending order of N. Position is the
	 * only key, because there is no map from id to entry. The ArrayList starts at default capacity
	 * and grows on its own as the constructor appends. The field is not final, so setAdd_smiley
	 * can replace it with another list or with null.
	 */
	private ArrayList<Smiley_setget> add_smiley = new ArrayList<Smiley_setget>();
	/**
	 * Scratch reference used only while filling the list. Its initializer runs before the
	 * constructor body, which is why the first entry is configured without a preceding new. After
	 * construction it still points at the last appended entry, ::243::. Calling setters through
	 * this field would therefore also change list element 220.
	 */
	private Smiley_setget obj_smiley = new Smiley_setget();

	/**
	 * Fills add_smiley by repeating one pattern per entry: create a fresh Smiley_setget, set its
	 * id, set its small image name, set its large image name, then append it. The order of the
	 * blocks fixes the list order, so moving or removing a block shifts the index of every later
	 * entry by one.
	 */
	public Smiley()
	{
		// The first entry reuses the instance created by the field initializer; every later entry
		// creates its own before its setters are called. Ids include both :: delimiters, so the
		// value stored is ::1::, not 1.
		obj_smiley.setSmiley_id("::1::");
		obj_smiley.setSmiley_img("1.gif");
		// For N from 1 to 9 the large image is zero-padded to two digits while the small image is
		// not, so ::1:: pairs 1.gif with 01.png. From N equal to 10 both names use the same number
		// text.
		obj_smiley.setSmiley_largeimg("01.png");

		// Appended at index 0. ArrayList.add stores the reference, not a copy, so this object must
		// not be reconfigured after this point.
		add_smiley.add(obj_smiley);

		// A new instance is needed here. Without this line the setters below would overwrite the
		// ::1:: object already in the list, and the same reference would be appended again,
		// leaving both slots showing ::2:: data.
		obj_smiley = new Smiley_setget();
		obj_smiley.setSmiley_id("::2::");
		obj_smiley.setSmiley_img("2.gif");
		obj_smiley.setSmiley_largeimg("02.png");

		// Index 1. Throughout the first unbroken run, from ::1:: to ::115::, the index is always N
		// minus 1.
		add_smiley.add(obj_smiley);

		obj_smiley = new Smiley_setget();
		obj_smiley.setSmiley_id("::3::");
		obj_smiley.setSmiley_img("3.gif");
		obj_smiley.setSmiley_largeimg("03.png");

		add_smiley.add(obj_smiley);

		obj_smiley = new Smiley_setget();
		obj_smiley.setSmiley_id("::4::");
		obj_smiley.setSmiley_img("4.gif");
		obj_smiley.setSmiley_largeimg("04.png");

		add_smiley.add(obj_smiley);

		obj_smiley = new Smiley_setget();
		obj_smiley.setSmiley_id("::5::");
		obj_smiley.setSmiley_img("5.gif");
		obj_smiley.setSmiley_largeimg("05.png");

		add_smiley.add(obj_smiley);

		obj_smiley = new Smiley_setget();
		obj_smiley.setSmiley_id("::6::");
		obj_smiley.setSmiley_img("6.gif");
		obj_smiley.setSmiley_largeimg("06.png");

		add_smiley.add(obj_smiley);

		obj_smiley = new Smiley_setget();
		obj_smiley.setSmiley_id("::7::");
		obj_smiley.setSmiley_img("7.gif");
		obj_smiley.setSmiley_largeimg("07.png");

		add_smiley.add(obj_smiley);

		// ::8:: goes to index 7 with 8.gif and 08.png, following the same padding rule as the
		// entries before it.
		obj_smiley = new Smiley_setget();
		obj_smiley.setSmiley_id("::8::");
		obj_smiley.setSmiley_img("8.gif");
		obj_smiley.setSmiley_largeimg("08.png");

		add_smiley.add(obj_smiley);

		// This is the last entry with a padded large image: ::9:: maps to 9.gif and 09.png and
		// sits at index 8.
		obj_smiley = new Smiley_setget();
		obj_smiley.setSmiley_id("::9::");
		obj_smiley.setSmiley_img("9.gif");
		obj_smiley.setSmiley_largeimg("09.png");

		add_smiley.add(obj_smiley);

		// From here the large image name is N.png with no padding: ::10:: uses 10.gif and 10.png
		// and lands at index 9. The closing delimiter keeps ids apart under substring matching:
		// ::10:: contains ::1 but not ::1::, so a search for the whole id string ::1:: cannot
		// match this entry.
		obj_smiley = new Smiley_setget();
		obj_smiley.setSmiley_id("::10::");
		obj_smiley.setSmiley_img("10.gif");
		obj_smiley.setSmiley_largeimg("10.png");

		add_smiley.add(obj_smiley);

		obj_smiley = new Smiley_setget();
		obj_smiley.setSmiley_id("::11::");
		obj_smiley.setSmiley_img("11.gif");
		obj_smiley.setSmiley_largeimg("11.png");

		add_smiley.add(obj_smiley);

		obj_smiley = new Smiley_setget();
		obj_smiley.setSmiley_id("::12::");
		obj_smiley.setSmiley_img("12.gif");
		obj_smiley.setSmiley_largeimg("12.png");

		add_smiley.add(obj_smiley);

		obj_smiley = new Smiley_setget();
		obj_smiley.setSmiley_id("::13::");
		obj_smiley.setSmiley_img("13.gif");
		obj_smiley.setSmiley_largeimg("13.png");

		add_smiley.add(obj_smiley);

		obj_smiley = new Smiley_setget();
		obj_smiley.setSmiley_id("::14::");
		obj_smiley.setSmiley_img("14.gif");
		obj_smiley.setSmiley_largeimg("14.png");

		add_smiley.add(obj_smiley);

		obj_smiley = new Smiley_setget();
		obj_smiley.setSmiley_id("::15::");
		obj_smiley.setSmiley_img("15.gif");
		obj_smiley.setSmiley_largeimg("15.png");

		add_smiley.add(obj_smiley);

		obj_smiley = new Smiley_setget();
		obj_smiley.setSmiley_id("::16::");
		obj_smiley.setSmiley_img("16.gif");
		obj_smiley.setSmiley_largeimg("16.png");

		add_smiley.add(obj_smiley);

		obj_smiley = new Smiley_setget();
		obj_smiley.setSmiley_id("::17::");
		obj_smiley.setSmiley_img("17.gif");
		obj_smiley.setSmiley_largeimg("17.png");

		add_smiley.add(obj_smiley);

		obj_smiley = new Smiley_setget();
		obj_smiley.setSmiley_id("::18::");
		obj_smiley.setSmiley_img("18.gif");
		obj_smiley.setSmiley_largeimg("18.png");

		add_smiley.add(obj_smiley);

		obj_smiley = new Smiley_setget();
		obj_smiley.setSmiley_id("::19::");
		obj_smiley.setSmiley_img("19.gif");
		obj_smiley.setSmiley_largeimg("19.png");

		add_smiley.add(obj_smiley);

		// ::20:: lands at index 19. In every block the id, the small image and the large image
		// carry one shared number. Editing one of the three strings without the other two breaks
		// that pattern for the entry.
		obj_smiley = new Smiley_setget();
		obj_smiley.setSmiley_id("::20::");
		obj_smiley.setSmiley_img("20.gif");
		obj_smiley.setSmiley_largeimg("20.png");

		add_smiley.add(obj_smiley);

		obj_smiley = new Smiley_setget();
		obj_smiley.setSmiley_id("::21::");
		obj_smiley.setSmiley_img("21.gif");
		obj_smiley.setSmiley_largeimg("21.png");

		add_smiley.add(obj_smiley);

		obj_smiley = new Smiley_setget();
		obj_smiley.setSmiley_id("::22::");
		obj_smiley.setSmiley_img("22.gif");
		obj_smiley.setSmiley_largeimg("22.png");

		add_smiley.add(obj_smiley);

		obj_smiley = new Smiley_setget();
		obj_smiley.setSmiley_id("::23::");
		obj_smiley.setSmiley_img("23.gif");
		obj_smiley.setSmiley_largeimg("23.png");

		add_smiley.add(obj_smiley);

		obj_smiley = new Smiley_setget();
		obj_smiley.setSmiley_id("::24::");
		obj_smiley.setSmiley_img("24.gif");
		obj_smiley.setSmiley_largeimg("24.png");

		add_smiley.add(obj_smiley);

		obj_smiley = new Smiley_setget();
		obj_smiley.setSmiley_id("::25::");
		obj_smiley.setSmiley_img("25.gif");
		obj_smiley.setSmiley_largeimg("25.png");

		add_smiley.add(obj_smiley);

		obj_smiley = new Smiley_setget();
		obj_smiley.setSmiley_id("::26::");
		obj_smiley.setSmiley_img("26.gif");
		obj_smiley.setSmiley_largeimg("26.png");

		add_smiley.add(obj_smiley);

		obj_smiley = new Smiley_setget();
		obj_smiley.setSmiley_id("::27::");
		obj_smiley.setSmiley_img("27.gif");
		obj_smiley.setSmiley_largeimg("27.png");

		add_smiley.add(obj_smiley);

		obj_smiley = new Smiley_setget();
		obj_smiley.setSmiley_id("::28::");
		obj_smiley.setSmiley_img("28.gif");
		obj_smiley.setSmiley_largeimg("28.png");

		add_smiley.add(obj_smiley);

		obj_smiley = new Smiley_setget();
		obj_smiley.setSmiley_id("::29::");
		obj_smiley.setSmiley_img("29.gif");
		obj_smiley.setSmiley_largeimg("29.png");

		add_smiley.add(obj_smiley);

		// ::30:: lands at index 29. Blocks differ only in their three literal strings, so changing
		// this entry's data means editing one block in place.
		obj_smiley = new Smiley_setget();
		obj_smiley.setSmiley_id("::30::");
		obj_smiley.setSmiley_img("30.gif");
		obj_smiley.setSmiley_largeimg("30.png");

		add_smiley.add(obj_smiley);

		obj_smiley = new Smiley_setget();
		obj_smiley.setSmiley_id("::31::");
		obj_smiley.setSmiley_img("31.gif");
		obj_smiley.setSmiley_largeimg("31.png");

		add_smiley.add(obj_smiley);

		obj_smiley = new Smiley_setget();
		obj_smiley.setSmiley_id("::32::");
		obj_smiley.setSmiley_img("32.gif");
		obj_smiley.setSmiley_largeimg("32.png");

		add_smiley.add(obj_smiley);

		obj_smiley = new Smiley_setget();
		obj_smiley.setSmiley_id("::33::");
		obj_smiley.setSmiley_img("33.gif");
		obj_smiley.setSmiley_largeimg("33.png");

		add_smiley.add(obj_smiley);

		obj_smiley = new Smiley_setget();
		obj_smiley.setSmiley_id("::34::");
		obj_smiley.setSmiley_img("34.gif");
		obj_smiley.setSmiley_largeimg("34.png");

		add_smiley.add(obj_smiley);

		obj_smiley = new Smiley_setget();
		obj_smiley.setSmiley_id("::35::");
		obj_smiley.setSmiley_img("35.gif");
		obj_smiley.setSmiley_largeimg("35.png");

		add_smiley.add(obj_smiley);

		obj_smiley = new Smiley_setget();
		obj_smiley.setSmiley_id("::36::");
		obj_smiley.setSmiley_img("36.gif");
		obj_smiley.setSmiley_largeimg("36.png");

		add_smiley.add(obj_smiley);

		obj_smiley = new Smiley_setget();
		obj_smiley.setSmiley_id("::37::");
		obj_smiley.setSmiley_img("37.gif");
		obj_smiley.setSmiley_largeimg("37.png");

		add_smiley.add(obj_smiley);

		obj_smiley = new Smiley_setget();
		obj_smiley.setSmiley_id("::38::");
		obj_smiley.setSmiley_img("38.gif");
		obj_smiley.setSmiley_largeimg("38.png");

		add_smiley.add(obj_smiley);

		obj_smiley = new Smiley_setget();
		obj_smiley.setSmiley_id("::39::");
		obj_smiley.setSmiley_img("39.gif");
		obj_smiley.setSmiley_largeimg("39.png");

		add_smiley.add(obj_smiley);

		// ::40:: lands at index 39. The list holds 39 entries before this append and 40 after it.
		obj_smiley = new Smiley_setget();
		obj_smiley.setSmiley_id("::40::");
		obj_smiley.setSmiley_img("40.gif");
		obj_smiley.setSmiley_largeimg("40.png");

		add_smiley.add(obj_smiley);

		obj_smiley = new Smiley_setget();
		obj_smiley.setSmiley_id("::41::");
		obj_smiley.setSmiley_img("41.gif");
		obj_smiley.setSmiley_largeimg("41.png");

		add_smiley.add(obj_smiley);

		obj_smiley = new Smiley_setget();
		obj_smiley.setSmiley_id("::42::");
		obj_smiley.setSmiley_img("42.gif");
		obj_smiley.setSmiley_largeimg("42.png");

		add_smiley.add(obj_smiley);

		obj_smiley = new Smiley_setget();
		obj_smiley.setSmiley_id("::43::");
		obj_smiley.setSmiley_img("43.gif");
		obj_smiley.setSmiley_largeimg("43.png");

		add_smiley.add(obj_smiley);

		obj_smiley = new Smiley_setget();
		obj_smiley.setSmiley_id("::44::");
		obj_smiley.setSmiley_img("44.gif");
		obj_smiley.setSmiley_largeimg("44.png");

		add_smiley.add(obj_smiley);

		obj_smiley = new Smiley_setget();
		obj_smiley.setSmiley_id("::45::");
		obj_smiley.setSmiley_img("45.gif");
		obj_smiley.setSmiley_largeimg("45.png");

		add_smiley.add(obj_smiley);

		obj_smiley = new Smiley_setget();
		obj_smiley.setSmiley_id("::46::");
		obj_smiley.setSmiley_img("46.gif");
		obj_smiley.setSmiley_largeimg("46.png");

		add_smiley.add(obj_smiley);

		obj_smiley = new Smiley_setget();
		obj_smiley.setSmiley_id("::47::");
		obj_smiley.setSmiley_img("47.gif");
		obj_smiley.setSmiley_largeimg("47.png");

		add_smiley.add(obj_smiley);

		obj_smiley = new Smiley_setget();
		obj_smiley.setSmiley_id("::48::");
		obj_smiley.setSmiley_img("48.gif");
		obj_smiley.setSmiley_largeimg("48.png");

		add_smiley.add(obj_smiley);

		obj_smiley = new Smiley_setget();
		obj_smiley.setSmiley_id("::49::");
		obj_smiley.setSmiley_img("49.gif");
		obj_smiley.setSmiley_largeimg("49.png");

		add_smiley.add(obj_smiley);

		// ::50:: lands at index 49. Ids grow in step with the index here, so a front-to-back scan
		// reaches ::50:: after 49 earlier comparisons.
		obj_smiley = new Smiley_setget();
		obj_smiley.setSmiley_id("::50::");
		obj_smiley.setSmiley_img("50.gif");
		obj_smiley.setSmiley_largeimg("50.png");

		add_smiley.add(obj_smiley);

		obj_smiley = new Smiley_setget();
		obj_smiley.setSmiley_id("::51::");
		obj_smiley.setSmiley_img("51.gif");
		obj_smiley.setSmiley_largeimg("51.png");

		add_smiley.add(obj_smiley);

		obj_smiley = new Smiley_setget();
		obj_smiley.setSmiley_id("::52::");
		obj_smiley.setSmiley_img("52.gif");
		obj_smiley.setSmiley_largeimg("52.png");

		add_smiley.add(obj_smiley);

		obj_smiley = new Smiley_setget();
		obj_smiley.setSmiley_id("::53::");
		obj_smiley.setSmiley_img("53.gif");
		obj_smiley.setSmiley_largeimg("53.png");

		add_smiley.add(obj_smiley);

		obj_smiley = new Smiley_setget();
		obj_smiley.setSmiley_id("::54::");
		obj_smiley.setSmiley_img("54.gif");
		obj_smiley.setSmiley_largeimg("54.png");

		add_smiley.add(obj_smiley);

		obj_smiley = new Smiley_setget();
		obj_smiley.setSmiley_id("::55::");
		obj_smiley.setSmiley_img("55.gif");
		obj_smiley.setSmiley_largeimg("55.png");

		add_smiley.add(obj_smiley);

		obj_smiley = new Smiley_setget();
		obj_smiley.setSmiley_id("::56::");
		obj_smiley.setSmiley_img("56.gif");
		obj_smiley.setSmiley_largeimg("56.png");

		add_smiley.add(obj_smiley);

		obj_smiley = new Smiley_setget();
		obj_smiley.setSmiley_id("::57::");
		obj_smiley.setSmiley_img("57.gif");
		obj_smiley.setSmiley_largeimg("57.png");

		add_smiley.add(obj_smiley);

		obj_smiley = new Smiley_setget();
		obj_smiley.setSmiley_id("::58::");
		obj_smiley.setSmiley_img("58.gif");
		obj_smiley.setSmiley_largeimg("58.png");

		add_smiley.add(obj_smiley);

		obj_smiley = new Smiley_setget();
		obj_smiley.setSmiley_id("::59::");
		obj_smiley.setSmiley_img("59.gif");
		obj_smiley.setSmiley_largeimg("59.png");

		add_smiley.add(obj_smiley);

		// ::60:: lands at index 59. No id is appended twice anywhere in the constructor, so the
		// first match from a front-to-back scan is the only match.
		obj_smiley = new Smiley_setget();
		obj_smiley.setSmiley_id("::60::");
		obj_smiley.setSmiley_img("60.gif");
		obj_smiley.setSmiley_largeimg("60.png");

		add_smiley.add(obj_smiley);

		obj_smiley = new Smiley_setget();
		obj_smiley.setSmiley_id("::61::");
		obj_smiley.setSmiley_img("61.gif");
		obj_smiley.setSmiley_largeimg("61.png");

		add_smiley.add(obj_smiley);

		obj_smiley = new Smiley_setget();
		obj_smiley.setSmiley_id("::62::");
		obj_smiley.setSmiley_img("62.gif");
		obj_smiley.setSmiley_largeimg("62.png");

		add_smiley.add(obj_smiley);

		obj_smiley = new Smiley_setget();
		obj_smiley.setSmiley_id("::63::");
		obj_smiley.setSmiley_img("63.gif");
		obj_smiley.setSmiley_largeimg("63.png");

		add_smiley.add(obj_smiley);

		obj_smiley = new Smiley_setget();
		obj_smiley.setSmiley_id("::64::");
		obj_smiley.setSmiley_img("64.gif");
		obj_smiley.setSmiley_largeimg("64.png");

		add_smiley.add(obj_smiley);

		obj_smiley = new Smiley_setget();
		obj_smiley.setSmiley_id("::65::");
		obj_smiley.setSmiley_img("65.gif");
		obj_smiley.setSmiley_largeimg("65.png");

		add_smiley.add(obj_smiley);

		obj_smiley = new Smiley_setget();
		obj_smiley.setSmiley_id("::66::");
		obj_smiley.setSmiley_img("66.gif");
		obj_smiley.setSmiley_largeimg("66.png");

		add_smiley.add(obj_smiley);

		obj_smiley = new Smiley_setget();
		obj_smiley.setSmiley_id("::67::");
		obj_smiley.setSmiley_img("67.gif");
		obj_smiley.setSmiley_largeimg("67.png");

		add_smiley.add(obj_smiley);

		obj_smiley = new Smiley_setget();
		obj_smiley.setSmiley_id("::68::");
		obj_smiley.setSmiley_img("68.gif");
		obj_smiley.setSmiley_largeimg("68.png");

		add_smiley.add(obj_smiley);

		obj_smiley = new Smiley_setget();
		obj_smiley.setSmiley_id("::69::");
		obj_smiley.setSmiley_img("69.gif");
		obj_smiley.setSmiley_largeimg("69.png");

		add_smiley.add(obj_smiley);

		// ::70:: lands at index 69, still within the run where the index is N minus 1.
		obj_smiley = new Smiley_setget();
		obj_smiley.setSmiley_id("::70::");
		obj_smiley.setSmiley_img("70.gif");
		obj_smiley.setSmiley_largeimg("70.png");

		add_smiley.add(obj_smiley);

		obj_smiley = new Smiley_setget();
		obj_smiley.setSmiley_id("::71::");
		obj_smiley.setSmiley_img("71.gif");
		obj_smiley.setSmiley_largeimg("71.png");

		add_smiley.add(obj_smiley);

		obj_smiley = new Smiley_setget();
		obj_smiley.setSmiley_id("::72::");
		obj_smiley.setSmiley_img("72.gif");
		obj_smiley.setSmiley_largeimg("72.png");

		add_smiley.add(obj_smiley);

		obj_smiley = new Smiley_setget();
		obj_smiley.setSmiley_id("::73::");
		obj_smiley.setSmiley_img("73.gif");
		obj_smiley.setSmiley_largeimg("73.png");

		add_smiley.add(obj_smiley);

		obj_smiley = new Smiley_setget();
		obj_smiley.setSmiley_id("::74::");
		obj_smiley.setSmiley_img("74.gif");
		obj_smiley.setSmiley_largeimg("74.png");

		add_smiley.add(obj_smiley);

		obj_smiley = new Smiley_setget();
		obj_smiley.setSmiley_id("::75::");
		obj_smiley.setSmiley_img("75.gif");
		obj_smiley.setSmiley_largeimg("75.png");

		add_smiley.add(obj_smiley);

		obj_smiley = new Smiley_setget();
		obj_smiley.setSmiley_id("::76::");
		obj_smiley.setSmiley_img("76.gif");
		obj_smiley.setSmiley_largeimg("76.png");

		add_smiley.add(obj_smiley);

		obj_smiley = new Smiley_setget();
		obj_smiley.setSmiley_id("::77::");
		obj_smiley.setSmiley_img("77.gif");
		obj_smiley.setSmiley_largeimg("77.png");

		add_smiley.add(obj_smiley);

		obj_smiley = new Smiley_setget();
		obj_smiley.setSmiley_id("::78::");
		obj_smiley.setSmiley_img("78.gif");
		obj_smiley.setSmiley_largeimg("78.png");

		add_smiley.add(obj_smiley);

		obj_smiley = new Smiley_setget();
		obj_smiley.setSmiley_id("::79::");
		obj_smiley.setSmiley_img("79.gif");
		obj_smiley.setSmiley_largeimg("79.png");

		add_smiley.add(obj_smiley);

		// ::80:: lands at index 79. A new Smiley_setget is still created for each entry, so this
		// reassignment does not change index 78.
		obj_smiley = new Smiley_setget();
		obj_smiley.setSmiley_id("::80::");
		obj_smiley.setSmiley_img("80.gif");
		obj_smiley.setSmiley_largeimg("80.png");

		add_smiley.add(obj_smiley);

		obj_smiley = new Smiley_setget();
		obj_smiley.setSmiley_id("::81::");
		obj_smiley.setSmiley_img("81.gif");
		obj_smiley.setSmiley_largeimg("81.png");

		add_smiley.add(obj_smiley);

		obj_smiley = new Smiley_setget();
		obj_smiley.setSmiley_id("::82::");
		obj_smiley.setSmiley_img("82.gif");
		obj_smiley.setSmiley_largeimg("82.png");

		add_smiley.add(obj_smiley);

		obj_smiley = new Smiley_setget();
		obj_smiley.setSmiley_id("::83::");
		obj_smiley.setSmiley_img("83.gif");
		obj_smiley.setSmiley_largeimg("83.png");

		add_smiley.add(obj_smiley);

		obj_smiley = new Smiley_setget();
		obj_smiley.setSmiley_id("::84::");
		obj_smiley.setSmiley_img("84.gif");
		obj_smiley.setSmiley_largeimg("84.png");

		add_smiley.add(obj_smiley);

		obj_smiley = new Smiley_setget();
		obj_smiley.setSmiley_id("::85::");
		obj_smiley.setSmiley_img("85.gif");
		obj_smiley.setSmiley_largeimg("85.png");

		add_smiley.add(obj_smiley);

		obj_smiley = new Smiley_setget();
		obj_smiley.setSmiley_id("::86::");
		obj_smiley.setSmiley_img("86.gif");
		obj_smiley.setSmiley_largeimg("86.png");

		add_smiley.add(obj_smiley);

		obj_smiley = new Smiley_setget();
		obj_smiley.setSmiley_id("::87::");
		obj_smiley.setSmiley_img("87.gif");
		obj_smiley.setSmiley_largeimg("87.png");

		add_smiley.add(obj_smiley);

		obj_smiley = new Smiley_setget();
		obj_smiley.setSmiley_id("::88::");
		obj_smiley.setSmiley_img("88.gif");
		obj_smiley.setSmiley_largeimg("88.png");

		add_smiley.add(obj_smiley);

		obj_smiley = new Smiley_setget();
		obj_smiley.setSmiley_id("::89::");
		obj_smiley.setSmiley_img("89.gif");
		obj_smiley.setSmiley_largeimg("89.png");

		add_smiley.add(obj_smiley);

		// ::90:: lands at index 89 and uses 90.gif and 90.png.
		obj_smiley = new Smiley_setget();
		obj_smiley.setSmiley_id("::90::");
		obj_smiley.setSmiley_img("90.gif");
		obj_smiley.setSmiley_largeimg("90.png");

		add_smiley.add(obj_smiley);

		obj_smiley = new Smiley_setget();
		obj_smiley.setSmiley_id("::91::");
		obj_smiley.setSmiley_img("91.gif");
		obj_smiley.setSmiley_largeimg("91.png");

		add_smiley.add(obj_smiley);

		obj_smiley = new Smiley_setget();
		obj_smiley.setSmiley_id("::92::");
		obj_smiley.setSmiley_img("92.gif");
		obj_smiley.setSmiley_largeimg("92.png");

		add_smiley.add(obj_smiley);

		obj_smiley = new Smiley_setget();
		obj_smiley.setSmiley_id("::93::");
		obj_smiley.setSmiley_img("93.gif");
		obj_smiley.setSmiley_largeimg("93.png");

		add_smiley.add(obj_smiley);

		obj_smiley = new Smiley_setget();
		obj_smiley.setSmiley_id("::94::");
		obj_smiley.setSmiley_img("94.gif");
		obj_smiley.setSmiley_largeimg("94.png");

		add_smiley.add(obj_smiley);

		obj_smiley = new Smiley_setget();
		obj_smiley.setSmiley_id("::95::");
		obj_smiley.setSmiley_img("95.gif");
		obj_smiley.setSmiley_largeimg("95.png");

		add_smiley.add(obj_smiley);

		obj_smiley = new Smiley_setget();
		obj_smiley.setSmiley_id("::96::");
		obj_smiley.setSmiley_img("96.gif");
		obj_smiley.setSmiley_largeimg("96.png");

		add_smiley.add(obj_smiley);

		obj_smiley = new Smiley_setget();
		obj_smiley.setSmiley_id("::97::");
		obj_smiley.setSmiley_img("97.gif");
		obj_smiley.setSmiley_largeimg("97.png");

		add_smiley.add(obj_smiley);

		obj_smiley = new Smiley_setget();
		obj_smiley.setSmiley_id("::98::");
		obj_smiley.setSmiley_img("98.gif");
		obj_smiley.setSmiley_largeimg("98.png");

		add_smiley.add(obj_smiley);

		// ::99:: is the last two-digit id and lands at index 98.
		obj_smiley = new Smiley_setget();
		obj_smiley.setSmiley_id("::99::");
		obj_smiley.setSmiley_img("99.gif");
		obj_smiley.setSmiley_largeimg("99.png");

		add_smiley.add(obj_smiley);

		// ::100:: is the first three-digit id. The format stays the same, with :: on both sides of
		// the number, so ids differ in length: ::9:: has 5 characters and ::100:: has 7.
		obj_smiley = new Smiley_setget();
		obj_smiley.setSmiley_id("::100::");
		obj_smiley.setSmiley_img("100.gif");
		obj_smiley.setSmiley_largeimg("100.png");

		add_smiley.add(obj_smiley);

		obj_smiley = new Smiley_setget();
		obj_smiley.setSmiley_id("::101::");
		obj_smiley.setSmiley_img("101.gif");
		obj_smiley.setSmiley_largeimg("101.png");

		add_smiley.add(obj_smiley);

		obj_smiley = new Smiley_setget();
		obj_smiley.setSmiley_id("::102::");
		obj_smiley.setSmiley_img("102.gif");
		obj_smiley.setSmiley_largeimg("102.png");

		add_smiley.add(obj_smiley);

		obj_smiley = new Smiley_setget();
		obj_smiley.setSmiley_id("::103::");
		obj_smiley.setSmiley_img("103.gif");
		obj_smiley.setSmiley_largeimg("103.png");

		add_smiley.add(obj_smiley);

		obj_smiley = new Smiley_setget();
		obj_smiley.setSmiley_id("::104::");
		obj_smiley.setSmiley_img("104.gif");
		obj_smiley.setSmiley_largeimg("104.png");

		add_smiley.add(obj_smiley);

		obj_smiley = new Smiley_setget();
		obj_smiley.setSmiley_id("::105::");
		obj_smiley.setSmiley_img("105.gif");
		obj_smiley.setSmiley_largeimg("105.png");

		add_smiley.add(obj_smiley);

		obj_smiley = new Smiley_setget();
		obj_smiley.setSmiley_id("::106::");
		obj_smiley.setSmiley_img("106.gif");
		obj_smiley.setSmiley_largeimg("106.png");

		add_smiley.add(obj_smiley);

		obj_smiley = new Smiley_setget();
		obj_smiley.setSmiley_id("::107::");
		obj_smiley.setSmiley_img("107.gif");
		obj_smiley.setSmiley_largeimg("107.png");

		add_smiley.add(obj_smiley);

		obj_smiley = new Smiley_setget();
		obj_smiley.setSmiley_id("::108::");
		obj_smiley.setSmiley_img("108.gif");
		obj_smiley.setSmiley_largeimg("108.png");

		add_smiley.add(obj_smiley);

		obj_smiley = new Smiley_setget();
		obj_smiley.setSmiley_id("::109::");
		obj_smiley.setSmiley_img("109.gif");
		obj_smiley.setSmiley_largeimg("109.png");

		add_smiley.add(obj_smiley);

		// ::110:: lands at index 109, five entries before the first gap in the numbering.
		obj_smiley = new Smiley_setget();
		obj_smiley.setSmiley_id("::110::");
		obj_smiley.setSmiley_img("110.gif");
		obj_smiley.setSmiley_largeimg("110.png");

		add_smiley.add(obj_smiley);

		obj_smiley = new Smiley_setget();
		obj_smiley.setSmiley_id("::111::");
		obj_smiley.setSmiley_img("111.gif");
		obj_smiley.setSmiley_largeimg("111.png");

		add_smiley.add(obj_smiley);

		obj_smiley = new Smiley_setget();
		obj_smiley.setSmiley_id("::112::");
		obj_smiley.setSmiley_img("112.gif");
		obj_smiley.setSmiley_largeimg("112.png");

		add_smiley.add(obj_smiley);

		obj_smiley = new Smiley_setget();
		obj_smiley.setSmiley_id("::113::");
		obj_smiley.setSmiley_img("113.gif");
		obj_smiley.setSmiley_largeimg("113.png");

		add_smiley.add(obj_smiley);

		obj_smiley = new Smiley_setget();
		obj_smiley.setSmiley_id("::114::");
		obj_smiley.setSmiley_img("114.gif");
		obj_smiley.setSmiley_largeimg("114.png");

		add_smiley.add(obj_smiley);

		// ::115:: ends the unbroken run at index 114. At this point the list holds 115 entries.
		obj_smiley = new Smiley_setget();
		obj_smiley.setSmiley_id("::115::");
		obj_smiley.setSmiley_img("115.gif");
		obj_smiley.setSmiley_largeimg("115.png");

		add_smiley.add(obj_smiley);

		// The numbering jumps from 115 to 135 because ids 116 through 134 are never appended.
		// ::135:: therefore takes index 115, and for this run the index is N minus 20.
		obj_smiley = new Smiley_setget();
		obj_smiley.setSmiley_id("::135::");
		obj_smiley.setSmiley_img("135.gif");
		obj_smiley.setSmiley_largeimg("135.png");

		add_smiley.add(obj_smiley);

		obj_smiley = new Smiley_setget();
		obj_smiley.setSmiley_id("::136::");
		obj_smiley.setSmiley_img("136.gif");
		obj_smiley.setSmiley_largeimg("136.png");

		add_smiley.add(obj_smiley);

		obj_smiley = new Smiley_setget();
		obj_smiley.setSmiley_id("::137::");
		obj_smiley.setSmiley_img("137.gif");
		obj_smiley.setSmiley_largeimg("137.png");

		add_smiley.add(obj_smiley);

		obj_smiley = new Smiley_setget();
		obj_smiley.setSmiley_id("::138::");
		obj_smiley.setSmiley_img("138.gif");
		obj_smiley.setSmiley_largeimg("138.png");

		add_smiley.add(obj_smiley);

		obj_smiley = new Smiley_setget();
		obj_smiley.setSmiley_id("::139::");
		obj_smiley.setSmiley_img("139.gif");
		obj_smiley.setSmiley_largeimg("139.png");

		add_smiley.add(obj_smiley);

		obj_smiley = new Smiley_setget();
		obj_smiley.setSmiley_id("::140::");
		obj_smiley.setSmiley_img("140.gif");
		obj_smiley.setSmiley_largeimg("140.png");

		add_smiley.add(obj_smiley);

		obj_smiley = new Smiley_setget();
		obj_smiley.setSmiley_id("::141::");
		obj_smiley.setSmiley_img("141.gif");
		obj_smiley.setSmiley_largeimg("141.png");

		add_smiley.add(obj_smiley);

		obj_smiley = new Smiley_setget();
		obj_smiley.setSmiley_id("::142::");
		obj_smiley.setSmiley_img("142.gif");
		obj_smiley.setSmiley_largeimg("142.png");

		add_smiley.add(obj_smiley);

		obj_smiley = new Smiley_setget();
		obj_smiley.setSmiley_id("::143::");
		obj_smiley.setSmiley_img("143.gif");
		obj_smiley.setSmiley_largeimg("143.png");

		add_smiley.add(obj_smiley);

		obj_smiley = new Smiley_setget();
		obj_smiley.setSmiley_id("::144::");
		obj_smiley.setSmiley_img("144.gif");
		obj_smiley.setSmiley_largeimg("144.png");

		add_smiley.add(obj_smiley);

		obj_smiley = new Smiley_setget();
		obj_smiley.setSmiley_id("::145::");
		obj_smiley.setSmiley_img("145.gif");
		obj_smiley.setSmiley_largeimg("145.png");

		add_smiley.add(obj_smiley);

		obj_smiley = new Smiley_setget();
		obj_smiley.setSmiley_id("::146::");
		obj_smiley.setSmiley_img("146.gif");
		obj_smiley.setSmiley_largeimg("146.png");

		add_smiley.add(obj_smiley);

		obj_smiley = new Smiley_setget();
		obj_smiley.setSmiley_id("::147::");
		obj_smiley.setSmiley_img("147.gif");
		obj_smiley.setSmiley_largeimg("147.png");

		add_smiley.add(obj_smiley);

		obj_smiley = new Smiley_setget();
		obj_smiley.setSmiley_id("::148::");
		obj_smiley.setSmiley_img("148.gif");
		obj_smiley.setSmiley_largeimg("148.png");

		add_smiley.add(obj_smiley);

		obj_smiley = new Smiley_setget();
		obj_smiley.setSmiley_id("::149::");
		obj_smiley.setSmiley_img("149.gif");
		obj_smiley.setSmiley_largeimg("149.png");

		add_smiley.add(obj_smiley);

		// ::150:: lands at index 130, following N minus 20: 150 minus 20 gives 130.
		obj_smiley = new Smiley_setget();
		obj_smiley.setSmiley_id("::150::");
		obj_smiley.setSmiley_img("150.gif");
		obj_smiley.setSmiley_largeimg("150.png");

		add_smiley.add(obj_smiley);

		obj_smiley = new Smiley_setget();
		obj_smiley.setSmiley_id("::151::");
		obj_smiley.setSmiley_img("151.gif");
		obj_smiley.setSmiley_largeimg("151.png");

		add_smiley.add(obj_smiley);

		obj_smiley = new Smiley_setget();
		obj_smiley.setSmiley_id("::152::");
		obj_smiley.setSmiley_img("152.gif");
		obj_smiley.setSmiley_largeimg("152.png");

		add_smiley.add(obj_smiley);

		obj_smiley = new Smiley_setget();
		obj_smiley.setSmiley_id("::153::");
		obj_smiley.setSmiley_img("153.gif");
		obj_smiley.setSmiley_largeimg("153.png");

		add_smiley.add(obj_smiley);

		obj_smiley = new Smiley_setget();
		obj_smiley.setSmiley_id("::154::");
		obj_smiley.setSmiley_img("154.gif");
		obj_smiley.setSmiley_largeimg("154.png");

		add_smiley.add(obj_smiley);

		obj_smiley = new Smiley_setget();
		obj_smiley.setSmiley_id("::155::");
		obj_smiley.setSmiley_img("155.gif");
		obj_smiley.setSmiley_largeimg("155.png");

		add_smiley.add(obj_smiley);

		obj_smiley = new Smiley_setget();
		obj_smiley.setSmiley_id("::156::");
		obj_smiley.setSmiley_img("156.gif");
		obj_smiley.setSmiley_largeimg("156.png");

		add_smiley.add(obj_smiley);

		obj_smiley = new Smiley_setget();
		obj_smiley.setSmiley_id("::157::");
		obj_smiley.setSmiley_img("157.gif");
		obj_smiley.setSmiley_largeimg("157.png");

		add_smiley.add(obj_smiley);

		obj_smiley = new Smiley_setget();
		obj_smiley.setSmiley_id("::158::");
		obj_smiley.setSmiley_img("158.gif");
		obj_smiley.setSmiley_largeimg("158.png");

		add_smiley.add(obj_smiley);

		obj_smiley = new Smiley_setget();
		obj_smiley.setSmiley_id("::159::");
		obj_smiley.setSmiley_img("159.gif");
		obj_smiley.setSmiley_largeimg("159.png");

		add_smiley.add(obj_smiley);

		// ::160:: lands at index 140.
		obj_smiley = new Smiley_setget();
		obj_smiley.setSmiley_id("::160::");
		obj_smiley.setSmiley_img("160.gif");
		obj_smiley.setSmiley_largeimg("160.png");

		add_smiley.add(obj_smiley);

		obj_smiley = new Smiley_setget();
		obj_smiley.setSmiley_id("::161::");
		obj_smiley.setSmiley_img("161.gif");
		obj_smiley.setSmiley_largeimg("161.png");

		add_smiley.add(obj_smiley);

		obj_smiley = new Smiley_setget();
		obj_smiley.setSmiley_id("::162::");
		obj_smiley.setSmiley_img("162.gif");
		obj_smiley.setSmiley_largeimg("162.png");

		add_smiley.add(obj_smiley);

		obj_smiley = new Smiley_setget();
		obj_smiley.setSmiley_id("::163::");
		obj_smiley.setSmiley_img("163.gif");
		obj_smiley.setSmiley_largeimg("163.png");

		add_smiley.add(obj_smiley);

		obj_smiley = new Smiley_setget();
		obj_smiley.setSmiley_id("::164::");
		obj_smiley.setSmiley_img("164.gif");
		obj_smiley.setSmiley_largeimg("164.png");

		add_smiley.add(obj_smiley);

		obj_smiley = new Smiley_setget();
		obj_smiley.setSmiley_id("::165::");
		obj_smiley.setSmiley_img("165.gif");
		obj_smiley.setSmiley_largeimg("165.png");

		add_smiley.add(obj_smiley);

		obj_smiley = new Smiley_setget();
		obj_smiley.setSmiley_id("::166::");
		obj_smiley.setSmiley_img("166.gif");
		obj_smiley.setSmiley_largeimg("166.png");

		add_smiley.add(obj_smiley);

		obj_smiley = new Smiley_setget();
		obj_smiley.setSmiley_id("::167::");
		obj_smiley.setSmiley_img("167.gif");
		obj_smiley.setSmiley_largeimg("167.png");

		add_smiley.add(obj_smiley);

		obj_smiley = new Smiley_setget();
		obj_smiley.setSmiley_id("::168::");
		obj_smiley.setSmiley_img("168.gif");
		obj_smiley.setSmiley_largeimg("168.png");

		add_smiley.add(obj_smiley);

		obj_smiley = new Smiley_setget();
		obj_smiley.setSmiley_id("::169::");
		obj_smiley.setSmiley_img("169.gif");
		obj_smiley.setSmiley_largeimg("169.png");

		add_smiley.add(obj_smiley);

		obj_smiley = new Smiley_setget();
		obj_smiley.setSmiley_id("::170::");
		obj_smiley.setSmiley_img("170.gif");
		obj_smiley.setSmiley_largeimg("170.png");

		add_smiley.add(obj_smiley);

		obj_smiley = new Smiley_setget();
		obj_smiley.setSmiley_id("::171::");
		obj_smiley.setSmiley_img("171.gif");
		obj_smiley.setSmiley_largeimg("171.png");

		add_smiley.add(obj_smiley);

		obj_smiley = new Smiley_setget();
		obj_smiley.setSmiley_id("::172::");
		obj_smiley.setSmiley_img("172.gif");
		obj_smiley.setSmiley_largeimg("172.png");

		add_smiley.add(obj_smiley);

		obj_smiley = new Smiley_setget();
		obj_smiley.setSmiley_id("::173::");
		obj_smiley.setSmiley_img("173.gif");
		obj_smiley.setSmiley_largeimg("173.png");

		add_smiley.add(obj_smiley);

		obj_smiley = new Smiley_setget();
		obj_smiley.setSmiley_id("::174::");
		obj_smiley.setSmiley_img("174.gif");
		obj_smiley.setSmiley_largeimg("174.png");

		add_smiley.add(obj_smiley);

		// ::175:: lands at index 155. This is the midpoint of the second run, which covers 135
		// through 197 and holds 63 entries.
		obj_smiley = new Smiley_setget();
		obj_smiley.setSmiley_id("::175::");
		obj_smiley.setSmiley_img("175.gif");
		obj_smiley.setSmiley_largeimg("175.png");

		add_smiley.add(obj_smiley);

		obj_smiley = new Smiley_setget();
		obj_smiley.setSmiley_id("::176::");
		obj_smiley.setSmiley_img("176.gif");
		obj_smiley.setSmiley_largeimg("176.png");

		add_smiley.add(obj_smiley);

		obj_smiley = new Smiley_setget();
		obj_smiley.setSmiley_id("::177::");
		obj_smiley.setSmiley_img("177.gif");
		obj_smiley.setSmiley_largeimg("177.png");

		add_smiley.add(obj_smiley);

		obj_smiley = new Smiley_setget();
		obj_smiley.setSmiley_id("::178::");
		obj_smiley.setSmiley_img("178.gif");
		obj_smiley.setSmiley_largeimg("178.png");

		add_smiley.add(obj_smiley);

		obj_smiley = new Smiley_setget();
		obj_smiley.setSmiley_id("::179::");
		obj_smiley.setSmiley_img("179.gif");
		obj_smiley.setSmiley_largeimg("179.png");

		add_smiley.add(obj_smiley);

		obj_smiley = new Smiley_setget();
		obj_smiley.setSmiley_id("::180::");
		obj_smiley.setSmiley_img("180.gif");
		obj_smiley.setSmiley_largeimg("180.png");

		add_smiley.add(obj_smiley);

		obj_smiley = new Smiley_setget();
		obj_smiley.setSmiley_id("::181::");
		obj_smiley.setSmiley_img("181.gif");
		obj_smiley.setSmiley_largeimg("181.png");

		add_smiley.add(obj_smiley);

		obj_smiley = new Smiley_setget();
		obj_smiley.setSmiley_id("::182::");
		obj_smiley.setSmiley_img("182.gif");
		obj_smiley.setSmiley_largeimg("182.png");

		add_smiley.add(obj_smiley);

		obj_smiley = new Smiley_setget();
		obj_smiley.setSmiley_id("::183::");
		obj_smiley.setSmiley_img("183.gif");
		obj_smiley.setSmiley_largeimg("183.png");

		add_smiley.add(obj_smiley);

		obj_smiley = new Smiley_setget();
		obj_smiley.setSmiley_id("::184::");
		obj_smiley.setSmiley_img("184.gif");
		obj_smiley.setSmiley_largeimg("184.png");

		add_smiley.add(obj_smiley);

		obj_smiley = new Smiley_setget();
		obj_smiley.setSmiley_id("::185::");
		obj_smiley.setSmiley_img("185.gif");
		obj_smiley.setSmiley_largeimg("185.png");

		add_smiley.add(obj_smiley);

		obj_smiley = new Smiley_setget();
		obj_smiley.setSmiley_id("::186::");
		obj_smiley.setSmiley_img("186.gif");
		obj_smiley.setSmiley_largeimg("186.png");

		add_smiley.add(obj_smiley);

		obj_smiley = new Smiley_setget();
		obj_smiley.setSmiley_id("::187::");
		obj_smiley.setSmiley_img("187.gif");
		obj_smiley.setSmiley_largeimg("187.png");

		add_smiley.add(obj_smiley);

		obj_smiley = new Smiley_setget();
		obj_smiley.setSmiley_id("::188::");
		obj_smiley.setSmiley_img("188.gif");
		obj_smiley.setSmiley_largeimg("188.png");

		add_smiley.add(obj_smiley);

		obj_smiley = new Smiley_setget();
		obj_smiley.setSmiley_id("::189::");
		obj_smiley.setSmiley_img("189.gif");
		obj_smiley.setSmiley_largeimg("189.png");

		add_smiley.add(obj_smiley);

		obj_smiley = new Smiley_setget();
		obj_smiley.setSmiley_id("::190::");
		obj_smiley.setSmiley_img("190.gif");
		obj_smiley.setSmiley_largeimg("190.png");

		add_smiley.add(obj_smiley);

		obj_smiley = new Smiley_setget();
		obj_smiley.setSmiley_id("::191::");
		obj_smiley.setSmiley_img("191.gif");
		obj_smiley.setSmiley_largeimg("191.png");

		add_smiley.add(obj_smiley);

		obj_smiley = new Smiley_setget();
		obj_smiley.setSmiley_id("::192::");
		obj_smiley.setSmiley_img("192.gif");
		obj_smiley.setSmiley_largeimg("192.png");

		add_smiley.add(obj_smiley);

		obj_smiley = new Smiley_setget();
		obj_smiley.setSmiley_id("::193::");
		obj_smiley.setSmiley_img("193.gif");
		obj_smiley.setSmiley_largeimg("193.png");

		add_smiley.add(obj_smiley);

		obj_smiley = new Smiley_setget();
		obj_smiley.setSmiley_id("::194::");
		obj_smiley.setSmiley_img("194.gif");
		obj_smiley.setSmiley_largeimg("194.png");

		add_smiley.add(obj_smiley);

		obj_smiley = new Smiley_setget();
		obj_smiley.setSmiley_id("::195::");
		obj_smiley.setSmiley_img("195.gif");
		obj_smiley.setSmiley_largeimg("195.png");

		add_smiley.add(obj_smiley);

		obj_smiley = new Smiley_setget();
		obj_smiley.setSmiley_id("::196::");
		obj_smiley.setSmiley_img("196.gif");
		obj_smiley.setSmiley_largeimg("196.png");

		add_smiley.add(obj_smiley);

		// ::197:: ends the second run at index 177, and the list now holds 178 entries.
		obj_smiley = new Smiley_setget();
		obj_smiley.setSmiley_id("::197::");
		obj_smiley.setSmiley_img("197.gif");
		obj_smiley.setSmiley_largeimg("197.png");

		add_smiley.add(obj_smiley);

		// No entry is appended for 198, so ::199:: takes index 178, and from here the offset is N
		// minus 21. A scan for ::198:: walks all 221 entries and finds nothing.
		obj_smiley = new Smiley_setget();
		obj_smiley.setSmiley_id("::199::");
		obj_smiley.setSmiley_img("199.gif");
		obj_smiley.setSmiley_largeimg("199.png");

		add_smiley.add(obj_smiley);

		obj_smiley = new Smiley_setget();
		obj_smiley.setSmiley_id("::200::");
		obj_smiley.setSmiley_img("200.gif");
		obj_smiley.setSmiley_largeimg("200.png");

		add_smiley.add(obj_smiley);

		obj_smiley = new Smiley_setget();
		obj_smiley.setSmiley_id("::201::");
		obj_smiley.setSmiley_img("201.gif");
		obj_smiley.setSmiley_largeimg("201.png");

		add_smiley.add(obj_smiley);

		obj_smiley = new Smiley_setget();
		obj_smiley.setSmiley_id("::202::");
		obj_smiley.setSmiley_img("202.gif");
		obj_smiley.setSmiley_largeimg("202.png");

		add_smiley.add(obj_smiley);

		obj_smiley = new Smiley_setget();
		obj_smiley.setSmiley_id("::203::");
		obj_smiley.setSmiley_img("203.gif");
		obj_smiley.setSmiley_largeimg("203.png");

		add_smiley.add(obj_smiley);

		obj_smiley = new Smiley_setget();
		obj_smiley.setSmiley_id("::204::");
		obj_smiley.setSmiley_img("204.gif");
		obj_smiley.setSmiley_largeimg("204.png");

		add_smiley.add(obj_smiley);

		obj_smiley = new Smiley_setget();
		obj_smiley.setSmiley_id("::205::");
		obj_smiley.setSmiley_img("205.gif");
		obj_smiley.setSmiley_largeimg("205.png");

		add_smiley.add(obj_smiley);

		obj_smiley = new Smiley_setget();
		obj_smiley.setSmiley_id("::206::");
		obj_smiley.setSmiley_img("206.gif");
		obj_smiley.setSmiley_largeimg("206.png");

		add_smiley.add(obj_smiley);

		obj_smiley = new Smiley_setget();
		obj_smiley.setSmiley_id("::207::");
		obj_smiley.setSmiley_img("207.gif");
		obj_smiley.setSmiley_largeimg("207.png");

		add_smiley.add(obj_smiley);

		obj_smiley = new Smiley_setget();
		obj_smiley.setSmiley_id("::208::");
		obj_smiley.setSmiley_img("208.gif");
		obj_smiley.setSmiley_largeimg("208.png");

		add_smiley.add(obj_smiley);

		obj_smiley = new Smiley_setget();
		obj_smiley.setSmiley_id("::209::");
		obj_smiley.setSmiley_img("209.gif");
		obj_smiley.setSmiley_largeimg("209.png");

		add_smiley.add(obj_smiley);

		// ::210:: lands at index 189: 210 minus 21 gives 189.
		obj_smiley = new Smiley_setget();
		obj_smiley.setSmiley_id("::210::");
		obj_smiley.setSmiley_img("210.gif");
		obj_smiley.setSmiley_largeimg("210.png");

		add_smiley.add(obj_smiley);

		obj_smiley = new Smiley_setget();
		obj_smiley.setSmiley_id("::211::");
		obj_smiley.setSmiley_img("211.gif");
		obj_smiley.setSmiley_largeimg("211.png");

		add_smiley.add(obj_smiley);

		obj_smiley = new Smiley_setget();
		obj_smiley.setSmiley_id("::212::");
		obj_smiley.setSmiley_img("212.gif");
		obj_smiley.setSmiley_largeimg("212.png");

		add_smiley.add(obj_smiley);

		obj_smiley = new Smiley_setget();
		obj_smiley.setSmiley_id("::213::");
		obj_smiley.setSmiley_img("213.gif");
		obj_smiley.setSmiley_largeimg("213.png");

		add_smiley.add(obj_smiley);

		obj_smiley = new Smiley_setget();
		obj_smiley.setSmiley_id("::214::");
		obj_smiley.setSmiley_img("214.gif");
		obj_smiley.setSmiley_largeimg("214.png");

		add_smiley.add(obj_smiley);

		obj_smiley = new Smiley_setget();
		obj_smiley.setSmiley_id("::215::");
		obj_smiley.setSmiley_img("215.gif");
		obj_smiley.setSmiley_largeimg("215.png");

		add_smiley.add(obj_smiley);

		obj_smiley = new Smiley_setget();
		obj_smiley.setSmiley_id("::216::");
		obj_smiley.setSmiley_img("216.gif");
		obj_smiley.setSmiley_largeimg("216.png");

		add_smiley.add(obj_smiley);

		obj_smiley = new Smiley_setget();
		obj_smiley.setSmiley_id("::217::");
		obj_smiley.setSmiley_img("217.gif");
		obj_smiley.setSmiley_largeimg("217.png");

		add_smiley.add(obj_smiley);

		obj_smiley = new Smiley_setget();
		obj_smiley.setSmiley_id("::218::");
		obj_smiley.setSmiley_img("218.gif");
		obj_smiley.setSmiley_largeimg("218.png");

		add_smiley.add(obj_smiley);

		obj_smiley = new Smiley_setget();
		obj_smiley.setSmiley_id("::219::");
		obj_smiley.setSmiley_img("219.gif");
		obj_smiley.setSmiley_largeimg("219.png");

		add_smiley.add(obj_smiley);

		obj_smiley = new Smiley_setget();
		obj_smiley.setSmiley_id("::220::");
		obj_smiley.setSmiley_img("220.gif");
		obj_smiley.setSmiley_largeimg("220.png");

		add_smiley.add(obj_smiley);

		obj_smiley = new Smiley_setget();
		obj_smiley.setSmiley_id("::221::");
		obj_smiley.setSmiley_img("221.gif");
		obj_smiley.setSmiley_largeimg("221.png");

		add_smiley.add(obj_smiley);

		obj_smiley = new Smiley_setget();
		obj_smiley.setSmiley_id("::222::");
		obj_smiley.setSmiley_img("222.gif");
		obj_smiley.setSmiley_largeimg("222.png");

		add_smiley.add(obj_smiley);

		obj_smiley = new Smiley_setget();
		obj_smiley.setSmiley_id("::223::");
		obj_smiley.setSmiley_img("223.gif");
		obj_smiley.setSmiley_largeimg("223.png");

		add_smiley.add(obj_smiley);

		// ::224:: closes the third run at index 203. That run covers 199 through 224 and holds 26
		// entries.
		obj_smiley = new Smiley_setget();
		obj_smiley.setSmiley_id("::224::");
		obj_smiley.setSmiley_img("224.gif");
		obj_smiley.setSmiley_largeimg("224.png");

		add_smiley.add(obj_smiley);

		// 225 is not appended, so ::226:: lands at index 204, and later indexes in this short run
		// are N minus 22.
		obj_smiley = new Smiley_setget();
		obj_smiley.setSmiley_id("::226::");
		obj_smiley.setSmiley_img("226.gif");
		obj_smiley.setSmiley_largeimg("226.png");

		add_smiley.add(obj_smiley);

		obj_smiley = new Smiley_setget();
		obj_smiley.setSmiley_id("::227::");
		obj_smiley.setSmiley_img("227.gif");
		obj_smiley.setSmiley_largeimg("227.png");

		add_smiley.add(obj_smiley);

		obj_smiley = new Smiley_setget();
		obj_smiley.setSmiley_id("::228::");
		obj_smiley.setSmiley_img("228.gif");
		obj_smiley.setSmiley_largeimg("228.png");

		add_smiley.add(obj_smiley);

		obj_smiley = new Smiley_setget();
		obj_smiley.setSmiley_id("::229::");
		obj_smiley.setSmiley_img("229.gif");
		obj_smiley.setSmiley_largeimg("229.png");

		add_smiley.add(obj_smiley);

		obj_smiley = new Smiley_setget();
		obj_smiley.setSmiley_id("::230::");
		obj_smiley.setSmiley_img("230.gif");
		obj_smiley.setSmiley_largeimg("230.png");

		add_smiley.add(obj_smiley);

		obj_smiley = new Smiley_setget();
		obj_smiley.setSmiley_id("::231::");
		obj_smiley.setSmiley_img("231.gif");
		obj_smiley.setSmiley_largeimg("231.png");

		add_smiley.add(obj_smiley);

		// ::232:: lands at index 210 and ends a seven-entry run. The next block skips 233.
		obj_smiley = new Smiley_setget();
		obj_smiley.setSmiley_id("::232::");
		obj_smiley.setSmiley_img("232.gif");
		obj_smiley.setSmiley_largeimg("232.png");

		add_smiley.add(obj_smiley);

		// ::234:: lands at index 211. For the final run, 234 through 243, the index is N minus 23.
		obj_smiley = new Smiley_setget();
		obj_smiley.setSmiley_id("::234::");
		obj_smiley.setSmiley_img("234.gif");
		obj_smiley.setSmiley_largeimg("234.png");

		add_smiley.add(obj_smiley);

		obj_smiley = new Smiley_setget();
		obj_smiley.setSmiley_id("::235::");
		obj_smiley.setSmiley_img("235.gif");
		obj_smiley.setSmiley_largeimg("235.png");

		add_smiley.add(obj_smiley);

		obj_smiley = new Smiley_setget();
		obj_smiley.setSmiley_id("::236::");
		obj_smiley.setSmiley_img("236.gif");
		obj_smiley.setSmiley_largeimg("236.png");

		add_smiley.add(obj_smiley);

		obj_smiley = new Smiley_setget();
		obj_smiley.setSmiley_id("::237::");
		obj_smiley.setSmiley_img("237.gif");
		obj_smiley.setSmiley_largeimg("237.png");

		add_smiley.add(obj_smiley);

		obj_smiley = new Smiley_setget();
		obj_smiley.setSmiley_id("::238::");
		obj_smiley.setSmiley_img("238.gif");
		obj_smiley.setSmiley_largeimg("238.png");

		add_smiley.add(obj_smiley);

		obj_smiley = new Smiley_setget();
		obj_smiley.setSmiley_id("::239::");
		obj_smiley.setSmiley_img("239.gif");
		obj_smiley.setSmiley_largeimg("239.png");

		add_smiley.add(obj_smiley);

		obj_smiley = new Smiley_setget();
		obj_smiley.setSmiley_id("::240::");
		obj_smiley.setSmiley_img("240.gif");
		obj_smiley.setSmiley_largeimg("240.png");

		add_smiley.add(obj_smiley);

		obj_smiley = new Smiley_setget();
		obj_smiley.setSmiley_id("::241::");
		obj_smiley.setSmiley_img("241.gif");
		obj_smiley.setSmiley_largeimg("241.png");

		add_smiley.add(obj_smiley);

		obj_smiley = new Smiley_setget();
		obj_smiley.setSmiley_id("::242::");
		obj_smiley.setSmiley_img("242.gif");
		obj_smiley.setSmiley_largeimg("242.png");

		add_smiley.add(obj_smiley);

		// ::243:: is the last and highest id and lands at index 220: 243 minus 23 gives 220.
		obj_smiley = new Smiley_setget();
		obj_smiley.setSmiley_id("::243::");
		obj_smiley.setSmiley_img("243.gif");
		obj_smiley.setSmiley_largeimg("243.png");

		// After this append the list holds 221 entries: 115 + 63 + 26 + 7 + 10. obj_smiley is left
		// referring to this same object.
		add_smiley.add(obj_smiley);

	}

	/**
	 * Returns the live list, not a copy. Adding, removing or editing entries through the result
	 * changes what every other holder of this Smiley sees. If setAdd_smiley was last given null,
	 * this returns null.
	 */
	public ArrayList<Smiley_setget> getAdd_smiley()
	{
		return add_smiley;
	}

	/**
	 * Replaces the list reference without copying or checking it. The caller's list becomes this
	 * object's state, so later changes the caller makes through its own reference show up through
	 * getAdd_smiley. obj_smiley is not updated and still refers to the old ::243:: entry, which
	 * need not be in the new list.
	 */
	public void setAdd_smiley(ArrayList<Smiley_setget> add_smiley)
	{
		this.add_smiley = add_smiley;
	}

}
