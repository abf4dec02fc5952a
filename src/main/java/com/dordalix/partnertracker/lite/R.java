package com.dordalix.partnertracker.lite;

/**
 * This class lists all the resources managed by Android.
 * It is auto-generated, do not modify it.
 */
public final class R {

	public static final class attr {
	}

	public static final class drawable {
		public static final int background=0x7f020000;
		public static final int bg_black=0x7f020001;
		public static final int bg_fortumo=0x7f020002;
		public static final int border=0x7f020003;
		public static final int boton_fortum=0x7f020004;
		public static final int button=0x7f020005;
		public static final int button_pressed=0x7f020006;
		public static final int cover=0x7f020007;
		public static final int cursor=0x7f020008;
		public static final int flecha1=0x7f020009;
		public static final int flecha2=0x7f02000a;
		public static final int globe=0x7f02000b;
		public static final int green_peq=0x7f02000c;
		public static final int icon=0x7f02000d;
		public static final int logo=0x7f02000e;
		public static final int logo1=0x7f02000f;
		public static final int logo2=0x7f020010;
		public static final int mark=0x7f020011;
		public static final int numberfield=0x7f020012;
		public static final int profile=0x7f020013;
		public static final int profile2=0x7f020014;
		public static final int profile3=0x7f020015;
		public static final int sat=0x7f020016;
		public static final int satluz=0x7f020017;
		public static final int textfield=0x7f020018;
		public static final int unsharp=0x7f020019;
		public static final int video=0x7f02001a;
		public static final int white_med=0x7f02001b;
		public static final int zoom1=0x7f02001c;
		public static final int zoom2=0x7f02001d;
	}

	public static final class id {
		public static final int BtnHola=0x7f070005;
		public static final int GmgView=0x7f070000;
		public static final int LblNombre=0x7f070003;
		public static final int PartnerView=0x7f070001;
		public static final int TxtNombre=0x7f070004;
		public static final int TxtSaludo=0x7f070006;
		public static final int payButton=0x7f070002;
	}

	public static final class layout {
		public static final int gmg=0x7f030000;
		public static final int main=0x7f030001;
		public static final int payfortumo=0x7f030002;
		public static final int writename=0x7f030003;
	}

	public static final class raw {
		public static final int alfabeto=0x7f040000;
		public static final int textos_al=0x7f040001;
		public static final int textos_cz=0x7f040002;
		public static final int textos_en=0x7f040003;
		public static final int textos_es=0x7f040004;
		public static final int textos_fr=0x7f040005;
		public static final int textos_it=0x7f040006;
		public static final int textos_pl=0x7f040007;
		public static final int textos_ru=0x7f040008;
	}

	public static final class string {
		public static final int app_name=0x7f050001;
		public static final int get_permission=0x7f050004;
		public static final int hello=0x7f050000;
		public static final int hola=0x7f050003;
		public static final int nombre=0x7f050002;
		public static final int publish_to_feed=0x7f050005;
	}

	public static final class style {
        public static final int CodeFont=0x7f060000;
	}
}
