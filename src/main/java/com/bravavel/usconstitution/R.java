package com.bravavel.usconstitution;

public final class R {
    private R() {
    }

    public static final class anim {
        public static final int alpha = 2130771980;
        public static final int derecha_izquierda = 2130771993;
        public static final int izquierda_derecha = 2130771999;
        public static final int slide_out = 2130772003;

        private anim() {
        }
    }

    public static final class array {
        public static final int entradas_style = 2130903040;
        public static final int entradas_tema = 2130903041;
        public static final int entradas_typeface = 2130903042;
        public static final int pref_numArticulos_entradas = 2130903043;
        public static final int pref_numArticulos_valores = 2130903044;
        public static final int valores_style = 2130903045;
        public static final int valores_tema = 2130903046;
        public static final int valores_typeface = 2130903047;

        private array() {
        }
    }

    public static final class color {
        public static final int colorAccent = 2131099698;
        public static final int colorPrimary = 2131099699;
        public static final int colorPrimaryDark = 2131099700;
        public static final int fondoamarillo = 2131099756;
        public static final int fondoazulclaro = 2131099757;
        public static final int fondoazuloscuro = 2131099758;
        public static final int fondocyan = 2131099759;
        public static final int fondogris = 2131099760;
        public static final int fondomorado = 2131099761;
        public static final int fondonaranja = 2131099762;
        public static final int fondonegro = 2131099763;
        public static final int fondorojo = 2131099764;
        public static final int fondoverde = 2131099765;
        public static final int textColor = 2131099880;

        private color() {
        }
    }

    public static final class dimen {
        public static final int activity_horizontal_margin = 2131165266;
        public static final int activity_vertical_margin = 2131165267;
        public static final int fab_margin = 2131165332;
        public static final int heightHeader = 2131165336;
        public static final int widthNav = 2131165612;

        private dimen() {
        }
    }

    public static final class drawable {
        public static final int head = 2131230843;
        public static final int header_shadow = 2131230844;
        public static final int ic_config = 2131230846;
        public static final int ic_descr = 2131230847;
        public static final int ic_google_play = 2131230848;
        public static final int ic_grade = 2131230849;
        public static final int ic_history = 2131230850;
        public static final int ic_info = 2131230851;
        public static final int ic_mas_apps = 2131230853;
        public static final int ic_menu = 2131230854;
        public static final int ic_nav_menu = 2131230859;
        public static final int ic_notas = 2131230860;
        public static final int ic_remove_ads = 2131230861;
        public static final int ic_star = 2131230862;
        public static final int ic_starfav = 2131230863;

        private drawable() {
        }
    }

    public static final class id {
        public static final int LblDes = 2131296261;
        public static final int LblSubTitulo = 2131296262;
        public static final int LblTitulo = 2131296263;
        public static final int RecView = 2131296266;
        public static final int acerca = 2131296308;
        public static final int action_search = 2131296325;
        public static final int adView = 2131296329;
        public static final int appbar = 2131296339;
        public static final int articulos = 2131296341;
        public static final int bill = 2131296352;
        public static final int confederation = 2131296382;
        public static final int config = 2131296383;
        public static final int content_frame = 2131296388;
        public static final int drawer_layout = 2131296421;
        public static final int favoritos = 2131296436;
        public static final int historial = 2131296457;
        public static final int imgFullcreen = 2131296468;
        public static final int independence = 2131296469;
        public static final int layoutArticulo = 2131296479;
        public static final int layout_item = 2131296480;
        public static final int magna = 2131296489;
        public static final int masApps = 2131296490;
        public static final int navigation_subheader = 2131296550;
        public static final int navview = 2131296551;
        public static final int notas = 2131296556;
        public static final int notato = 2131296557;
        public static final int orders = 2131296563;
        public static final int otrasemniedas = 2131296564;
        public static final int pager = 2131296568;
        public static final int preambulo = 2131296582;
        public static final int primerasemniendas = 2131296583;
        public static final int prompt = 2131296586;
        public static final int remove_ads = 2131296590;
        public static final int scrollView1 = 2131296607;
        public static final int textView1 = 2131296679;
        public static final int textView2 = 2131296680;
        public static final int textView3 = 2131296681;
        public static final int textView4 = 2131296682;
        public static final int textView5 = 2131296683;
        public static final int textView6 = 2131296684;
        public static final int textView7 = 2131296685;
        public static final int textView8 = 2131296686;
        public static final int textView9 = 2131296687;
        public static final int textonota = 2131296697;
        public static final int textopager = 2131296698;
        public static final int toolbar = 2131296704;
        public static final int valorar = 2131296721;
        public static final int viewparenmainarticulo = 2131296727;
        public static final int webView = 2131296730;

        private id() {
        }
    }

    public static final class layout {
        public static final int activity_fullscreen_m1 = 2131492892;
        public static final int activity_fullscreen_m2 = 2131492893;
        public static final int ayuda = 2131492895;
        public static final int content_ayuda = 2131492898;
        public static final int content_main_constitucion = 2131492899;
        public static final int header = 2131492916;
        public static final int layout_addnota = 2131492917;
        public static final int layout_articulo = 2131492918;
        public static final int layout_constitucion = 2131492919;
        public static final int layout_main_articulo = 2131492920;
        public static final int layout_recview = 2131492921;
        public static final int lista_doble_layout = 2131492922;
        public static final int lista_layout = 2131492923;
        public static final int toolbar = 2131492992;

        private layout() {
        }
    }

    public static final class menu {
        public static final int menu_constitucion = 2131558400;
        public static final int menu_drawer = 2131558401;
        public static final int menu_vacio = 2131558402;

        private menu() {
        }
    }

    public static final class mipmap {
        public static final int ic_launcher = 2131623936;

        private mipmap() {
        }
    }

    public static final class string {
        public static final int app_ayuda = 2131755036;
        public static final int app_config = 2131755037;
        public static final int app_name = 2131755038;
        public static final int articulos = 2131755040;
        public static final int bill = 2131755041;
        public static final int confederation = 2131755067;
        public static final int favoritos = 2131755076;
        public static final int historial = 2131755078;
        public static final int independence = 2131755080;
        public static final int magna = 2131755082;
        public static final int mas_apps = 2131755083;
        public static final int navigation_drawer_close = 2131755142;
        public static final int navigation_drawer_open = 2131755143;
        public static final int notas = 2131755144;
        public static final int opcion_1 = 2131755152;
        public static final int opcion_2 = 2131755153;
        public static final int orders = 2131755154;
        public static final int otras_opciones = 2131755155;
        public static final int otrasemniendas = 2131755156;
        public static final int pref_numArticulos_resumen = 2131755162;
        public static final int pref_numArticulos_titulo = 2131755163;
        public static final int premambulo = 2131755164;
        public static final int primerasemniendas = 2131755165;
        public static final int title_activity_my_note = 2131755175;
        public static final int titulo_fonttypeface = 2131755176;
        public static final int titulo_tema = 2131755177;
        public static final int titulo_textstyle = 2131755178;
        public static final int valorar = 2131755179;

        private string() {
        }
    }

    public static final class style {
        public static final int AppTheme = 2131820552;
        public static final int AppTheme_AppBarOverlay = 2131820553;
        public static final int AppTheme_NoActionBar = 2131820554;
        public static final int AppTheme_PopupOverlay = 2131820555;
        public static final int ThemeBlack = 2131821015;
        public static final int ThemeBlack_NoActionBar = 2131821016;
        public static final int ThemeBlue = 2131821017;
        public static final int ThemeBlueDark = 2131821019;
        public static final int ThemeBlueDark_NoActionBar = 2131821020;
        public static final int ThemeBlue_NoActionBar = 2131821018;
        public static final int ThemeCyan = 2131821021;
        public static final int ThemeCyan_NoActionBar = 2131821022;
        public static final int ThemeGreen = 2131821023;
        public static final int ThemeGreen_NoActionBar = 2131821024;
        public static final int ThemeGrey = 2131821025;
        public static final int ThemeGrey_NoActionBar = 2131821026;
        public static final int ThemeMorado = 2131821027;
        public static final int ThemeMorado_NoActionBar = 2131821028;
        public static final int ThemeOrange = 2131821029;
        public static final int ThemeOrange_NoActionBar = 2131821030;
        public static final int ThemeRed = 2131821080;
        public static final int ThemeRed_NoActionBar = 2131821081;
        public static final int ThemeYellow = 2131821082;
        public static final int ThemeYellow_NoActionBar = 2131821083;

        private style() {
        }
    }

    public static final class xml {
        public static final int prefs = 2131951617;

        private xml() {
        }
    }
}
