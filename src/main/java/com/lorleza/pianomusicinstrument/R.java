package com.lorleza.pianomusicinstrument;

public final class R {
    private R() {
    }

    public static final class color {
        public static final int Default = 2131034112;
        public static final int black = 2131034146;
        public static final int purple_200 = 2131034719;
        public static final int purple_500 = 2131034720;
        public static final int purple_700 = 2131034721;
        public static final int teal_200 = 2131034734;
        public static final int teal_700 = 2131034735;
        public static final int white = 2131034738;

        private color() {
        }
    }

    public static final class dimen {
        public static final int activity_horizontal_margin = 2131099729;
        public static final int activity_vertical_margin = 2131099730;
        public static final int corner_radius = 2131099745;
        public static final int layer_padding = 2131099810;

        private dimen() {
        }
    }

    public static final class drawable {
        public static final int button_stroke = 2131165308;
        public static final int cornor_radius = 2131165328;
        public static final int custom_seekbar = 2131165329;
        public static final int ic_launcher_background = 2131165339;
        public static final int ic_launcher_foreground = 2131165340;
        public static final int ic_music = 2131165348;
        public static final int ic_pause = 2131165350;
        public static final int ic_piano = 2131165351;
        public static final int ic_play = 2131165352;
        public static final int image = 2131165353;
        public static final int normal = 2131165410;
        public static final int pressed = 2131165423;
        public static final int record_background = 2131165424;
        public static final int selector = 2131165425;
        public static final int shadow = 2131165426;
        public static final int shadow2 = 2131165427;
        public static final int shadowselector = 2131165428;
        public static final int start_record = 2131165429;
        public static final int stop_record = 2131165430;
        public static final int stroke = 2131165431;
        public static final int wnormal = 2131165435;
        public static final int wpressed = 2131165436;
        public static final int wselector = 2131165437;

        private drawable() {
        }
    }

    public static final class id {
        public static final int Ads = 2131230721;
        public static final int L_seekBar = 2131230726;
        public static final int L_txt = 2131230727;
        public static final int R_seekBar = 2131230730;
        public static final int R_txt = 2131230731;
        public static final int RecyclerView = 2131230732;
        public static final int b1 = 2131230816;
        public static final int b10 = 2131230817;
        public static final int b11 = 2131230818;
        public static final int b12 = 2131230819;
        public static final int b13 = 2131230820;
        public static final int b14 = 2131230821;
        public static final int b15 = 2131230822;
        public static final int b16 = 2131230823;
        public static final int b17 = 2131230824;
        public static final int b18 = 2131230825;
        public static final int b19 = 2131230826;
        public static final int b2 = 2131230827;
        public static final int b20 = 2131230828;
        public static final int b21 = 2131230829;
        public static final int b22 = 2131230830;
        public static final int b23 = 2131230831;
        public static final int b24 = 2131230832;
        public static final int b25 = 2131230833;
        public static final int b26 = 2131230834;
        public static final int b27 = 2131230835;
        public static final int b28 = 2131230836;
        public static final int b29 = 2131230837;
        public static final int b3 = 2131230838;
        public static final int b30 = 2131230839;
        public static final int b31 = 2131230840;
        public static final int b32 = 2131230841;
        public static final int b33 = 2131230842;
        public static final int b34 = 2131230843;
        public static final int b35 = 2131230844;
        public static final int b36 = 2131230845;
        public static final int b4 = 2131230846;
        public static final int b5 = 2131230847;
        public static final int b6 = 2131230848;
        public static final int b7 = 2131230849;
        public static final int b8 = 2131230850;
        public static final int b9 = 2131230851;
        public static final int cardView = 2131230873;
        public static final int circleImageView2 = 2131230886;
        public static final int flute_btn = 2131230968;
        public static final int horizontalScrollView = 2131230987;
        public static final int play_btn = 2131231116;
        public static final int play_music = 2131231117;
        public static final int recording_txt = 2131231125;
        public static final int scrollpiano = 2131231144;
        public static final int speed_lbl = 2131231175;
        public static final int speed_seekBar = 2131231176;
        public static final int speed_txt = 2131231177;
        public static final int start = 2131231188;
        public static final int start_lauout = 2131231192;
        public static final int stop = 2131231196;
        public static final int textView = 2131231222;
        public static final int txt = 2131231248;
        public static final int volume_txt = 2131231263;
        public static final int w1 = 2131231264;
        public static final int w10 = 2131231265;
        public static final int w11 = 2131231266;
        public static final int w12 = 2131231267;
        public static final int w13 = 2131231268;
        public static final int w14 = 2131231269;
        public static final int w15 = 2131231270;
        public static final int w16 = 2131231271;
        public static final int w17 = 2131231272;
        public static final int w18 = 2131231273;
        public static final int w19 = 2131231274;
        public static final int w2 = 2131231275;
        public static final int w20 = 2131231276;
        public static final int w21 = 2131231277;
        public static final int w22 = 2131231278;
        public static final int w23 = 2131231279;
        public static final int w24 = 2131231280;
        public static final int w25 = 2131231281;
        public static final int w26 = 2131231282;
        public static final int w27 = 2131231283;
        public static final int w28 = 2131231284;
        public static final int w29 = 2131231285;
        public static final int w3 = 2131231286;
        public static final int w30 = 2131231287;
        public static final int w31 = 2131231288;
        public static final int w32 = 2131231289;
        public static final int w33 = 2131231290;
        public static final int w34 = 2131231291;
        public static final int w35 = 2131231292;
        public static final int w36 = 2131231293;
        public static final int w37 = 2131231294;
        public static final int w38 = 2131231295;
        public static final int w39 = 2131231296;
        public static final int w4 = 2131231297;
        public static final int w40 = 2131231298;
        public static final int w41 = 2131231299;
        public static final int w42 = 2131231300;
        public static final int w43 = 2131231301;
        public static final int w44 = 2131231302;
        public static final int w45 = 2131231303;
        public static final int w46 = 2131231304;
        public static final int w47 = 2131231305;
        public static final int w48 = 2131231306;
        public static final int w49 = 2131231307;
        public static final int w5 = 2131231308;
        public static final int w50 = 2131231309;
        public static final int w51 = 2131231310;
        public static final int w52 = 2131231311;
        public static final int w6 = 2131231312;
        public static final int w7 = 2131231313;
        public static final int w8 = 2131231314;
        public static final int w9 = 2131231315;

        private id() {
        }
    }

    public static final class layout {
        public static final int activity_main = 2131427356;
        public static final int activity_splash_screen = 2131427357;
        public static final int custom_list = 2131427361;
        public static final int piano_activity = 2131427441;

        private layout() {
        }
    }

    public static final class mipmap {
        public static final int ic_launcher = 2131558400;
        public static final int ic_launcher_foreground = 2131558401;
        public static final int ic_launcher_round = 2131558402;

        private mipmap() {
        }
    }

    public static final class raw {
        public static final int a0 = 2131689472;
        public static final int a1 = 2131689473;
        public static final int a2 = 2131689474;
        public static final int a3 = 2131689475;
        public static final int a4 = 2131689476;
        public static final int a5 = 2131689477;
        public static final int a6 = 2131689478;
        public static final int a7 = 2131689479;
        public static final int b0 = 2131689480;
        public static final int b1 = 2131689481;
        public static final int b2 = 2131689482;
        public static final int b3 = 2131689483;
        public static final int b4 = 2131689484;
        public static final int b5 = 2131689485;
        public static final int b6 = 2131689486;
        public static final int b7 = 2131689487;
        public static final int c1 = 2131689488;
        public static final int c2 = 2131689489;
        public static final int c3 = 2131689490;
        public static final int c4 = 2131689491;
        public static final int c5 = 2131689492;
        public static final int c6 = 2131689493;
        public static final int c7 = 2131689494;
        public static final int c8 = 2131689495;
        public static final int d1 = 2131689497;
        public static final int d2 = 2131689498;
        public static final int d3 = 2131689499;
        public static final int d4 = 2131689500;
        public static final int d5 = 2131689501;
        public static final int d6 = 2131689502;
        public static final int d7 = 2131689503;
        public static final int e1 = 2131689504;
        public static final int e2 = 2131689505;
        public static final int e3 = 2131689506;
        public static final int e4 = 2131689507;
        public static final int e5 = 2131689508;
        public static final int e6 = 2131689509;
        public static final int e7 = 2131689510;
        public static final int f1 = 2131689511;
        public static final int f2 = 2131689512;
        public static final int f3 = 2131689513;
        public static final int f4 = 2131689514;
        public static final int f5 = 2131689515;
        public static final int f6 = 2131689516;
        public static final int f7 = 2131689517;
        public static final int flute0 = 2131689518;
        public static final int flute1 = 2131689519;
        public static final int flute2 = 2131689520;
        public static final int flute3 = 2131689521;
        public static final int flute4 = 2131689522;
        public static final int flute5 = 2131689523;
        public static final int flute6 = 2131689524;
        public static final int flute7 = 2131689525;
        public static final int g1 = 2131689526;
        public static final int g2 = 2131689527;
        public static final int g3 = 2131689528;
        public static final int g4 = 2131689529;
        public static final int g5 = 2131689530;
        public static final int g6 = 2131689531;
        public static final int g7 = 2131689532;
        public static final int h0 = 2131689533;
        public static final int h1 = 2131689534;
        public static final int h10 = 2131689535;
        public static final int h11 = 2131689536;
        public static final int h12 = 2131689537;
        public static final int h13 = 2131689538;
        public static final int h14 = 2131689539;
        public static final int h15 = 2131689540;
        public static final int h16 = 2131689541;
        public static final int h17 = 2131689542;
        public static final int h18 = 2131689543;
        public static final int h19 = 2131689544;
        public static final int h2 = 2131689545;
        public static final int h20 = 2131689546;
        public static final int h21 = 2131689547;
        public static final int h22 = 2131689548;
        public static final int h23 = 2131689549;
        public static final int h24 = 2131689550;
        public static final int h25 = 2131689551;
        public static final int h26 = 2131689552;
        public static final int h27 = 2131689553;
        public static final int h28 = 2131689554;
        public static final int h29 = 2131689555;
        public static final int h3 = 2131689556;
        public static final int h30 = 2131689557;
        public static final int h31 = 2131689558;
        public static final int h32 = 2131689559;
        public static final int h33 = 2131689560;
        public static final int h34 = 2131689561;
        public static final int h35 = 2131689562;
        public static final int h4 = 2131689563;
        public static final int h5 = 2131689564;
        public static final int h6 = 2131689565;
        public static final int h7 = 2131689566;
        public static final int h8 = 2131689567;
        public static final int h9 = 2131689568;
        public static final int piano0 = 2131689569;
        public static final int piano1 = 2131689570;
        public static final int piano2 = 2131689571;
        public static final int piano3 = 2131689572;
        public static final int piano4 = 2131689573;
        public static final int piano5 = 2131689574;
        public static final int piano6 = 2131689575;
        public static final int piano7 = 2131689576;
        public static final int piano8 = 2131689577;

        private raw() {
        }
    }

    public static final class string {
        public static final int app_name = 2131755036;

        private string() {
        }
    }

    public static final class style {
        public static final int Theme_Piano = 2131821133;
        public static final int blackkey = 2131821600;
        public static final int firstwhitekey = 2131821601;
        public static final int keytext4 = 2131821602;
        public static final int keytext5 = 2131821603;
        public static final int keytext6 = 2131821604;
        public static final int keytext7 = 2131821605;
        public static final int keytextendkey = 2131821606;
        public static final int whitekey = 2131821607;

        private style() {
        }
    }

    public static final class xml {
        public static final int backup_rules = 2131951616;
        public static final int data_extraction_rules = 2131951617;
        public static final int thumb = 2131951619;

        private xml() {
        }
    }
}
