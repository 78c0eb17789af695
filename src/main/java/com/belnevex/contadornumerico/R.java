package com.belnevex.contadornumerico;

public final class R {
    private R() {}
    public static final class anim {
        private anim() {}
        public static final int animation = 2130837516;
        public static final int bounce = 2130837517;
    }
    public static final class array {
        private array() {}
        public static final int com_google_android_gms_fonts_certs = 2130903040;
        public static final int com_google_android_gms_fonts_certs_dev = 2130903041;
        public static final int com_google_android_gms_fonts_certs_prod = 2130903042;
        public static final int preloaded_fonts = 2130903043;
    }
    public static final class color {
        private color() {}
        public static final int black = 2131099681;
        public static final int colorAccent = 2131099698;
        public static final int colorPrimary = 2131099699;
        public static final int colorPrimaryDark = 2131099700;
        public static final int purple_200 = 2131100393;
        public static final int purple_500 = 2131100394;
        public static final int purple_700 = 2131100395;
        public static final int teal_200 = 2131100408;
        public static final int teal_700 = 2131100409;
        public static final int white = 2131100412;
    }
    public static final class drawable {
        private drawable() {}
        public static final int borda = 2131230844;
        public static final int borda_btn = 2131230845;
        public static final int borda_lista = 2131230846;
        public static final int botao_verde = 2131230847;
        public static final int botao_vermelho = 2131230848;
        public static final int check_ok = 2131230857;
        public static final int check_vazio = 2131230858;
        public static final int emoji1 = 2131230883;
        public static final int emoji2 = 2131230884;
        public static final int emoji3 = 2131230885;
        public static final int emoji4 = 2131230886;
        public static final int emoji5 = 2131230887;
        public static final int emoji6 = 2131230888;
        public static final int gradientbutton1 = 2131230891;
        public static final int ic_check_ok = 2131230893;
        public static final int ic_check_vazio = 2131230894;
        public static final int ic_estrela_cheia = 2131230897;
        public static final int ic_estrela_vazia = 2131230898;
        public static final int ic_launcher_background = 2131230900;
        public static final int ic_launcher_foreground = 2131230901;
    }
    public static final class font {
        private font() {}
        public static final int architects_daughter = 2131296256;
        public static final int caveat_brush = 2131296257;
        public static final int eater = 2131296258;
    }
    public static final class id {
        private id() {}
        public static final int adView = 2131361862;
        public static final int avaliar = 2131361882;
        public static final int btnAdd = 2131361899;
        public static final int btnDiminuir = 2131361900;
        public static final int btn_Avaliar = 2131361901;
        public static final int contadores = 2131361928;
        public static final int deletar = 2131361948;
        public static final int dialogTitle = 2131361956;
        public static final int dialog_user_input = 2131361958;
        public static final int imgStatus = 2131362032;
        public static final int img_1_estrela = 2131362033;
        public static final int img_2_estrela = 2131362034;
        public static final int img_3_estrela = 2131362035;
        public static final int img_4_estrela = 2131362036;
        public static final int img_5_estrela = 2131362037;
        public static final int img_emoji = 2131362038;
        public static final int lvLista = 2131362060;
        public static final int lytDeletar = 2131362061;
        public static final int lytNovo = 2131362062;
        public static final int lytRenomear = 2131362063;
        public static final int lytZerar = 2131362064;
        public static final int lyt_anuncioBanner = 2131362065;
        public static final int maisaplicativos = 2131362067;
        public static final int novo = 2131362145;
        public static final int politica = 2131362164;
        public static final int renomear = 2131362173;
        public static final int sobre = 2131362232;
        public static final int toolbarPrincipal = 2131362292;
        public static final int txtContador = 2131362304;
        public static final int txtDescricao = 2131362305;
        public static final int txtNomeContador = 2131362306;
        public static final int txt_numero = 2131362307;
        public static final int txt_texto1 = 2131362308;
        public static final int txt_texto2 = 2131362309;
        public static final int txt_texto_0 = 2131362310;
        public static final int userInputDialog = 2131362316;
        public static final int zerar = 2131362336;
    }
    public static final class layout {
        private layout() {}
        public static final int activity_avaliar = 2131558428;
        public static final int activity_listas = 2131558429;
        public static final int activity_principal = 2131558430;
        public static final int activity_sobre = 2131558431;
        public static final int dialog = 2131558451;
        public static final int layout_anuncio = 2131558453;
        public static final int lista = 2131558454;
        public static final int toolbar = 2131558519;
    }
    public static final class menu {
        private menu() {}
        public static final int menu_lista = 2131689472;
        public static final int menu_principal = 2131689473;
        public static final int popmenu = 2131689474;
    }
    public static final class mipmap {
        private mipmap() {}
        public static final int ic_launcher = 2131755008;
        public static final int ic_launcher_round = 2131755009;
    }
    public static final class string {
        private string() {}
        public static final int app_name = 2131886108;
        public static final int sobre = 2131886280;
    }
    public static final class style {
        private style() {}
        public static final int Theme_ContadorNumérico = 2131952152;
        public static final int Toobar = 2131952345;
    }
    public static final class xml {
        private xml() {}
        public static final int backup_rules = 2132082688;
        public static final int data_extraction_rules = 2132082689;
    }
}
