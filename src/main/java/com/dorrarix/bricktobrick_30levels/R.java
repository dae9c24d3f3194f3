package com.dorrarix.bricktobrick_30levels;

public final class R {
    public static final class attr {
    }
    public static final class drawable {
        public static final int bg=0x7f020000;
        public static final int bgleft=0x7f020001;
        public static final int bgright=0x7f020002;
        public static final int buttonbg=0x7f020003;
        public static final int buy_btn=0x7f020004;
        public static final int challengemode=0x7f020005;
        public static final int check=0x7f020006;
        public static final int credits=0x7f020007;
        public static final int credits1=0x7f020008;
        public static final int creditstext=0x7f020009;
        public static final int creditstitle=0x7f02000a;
        public static final int exit=0x7f02000b;
        public static final int exit1=0x7f02000c;
        public static final int halfbrick=0x7f02000d;
        public static final int help=0x7f02000e;
        public static final int help1=0x7f02000f;
        public static final int helpscreen=0x7f020010;
        public static final int helptitle=0x7f020011;
        public static final int icon=0x7f020012;
        public static final int lbrick=0x7f020013;
        public static final int left1=0x7f020014;
        public static final int left2=0x7f020015;
        public static final int left3=0x7f020016;
        public static final int left4=0x7f020017;
        public static final int levelcomplete=0x7f020018;
        public static final int menubg=0x7f020019;
        public static final int menubutton=0x7f02001a;
        public static final int next_highlight=0x7f02001b;
        public static final int next_normal=0x7f02001c;
        public static final int nextbutton=0x7f02001d;
        public static final int options=0x7f02001e;
        public static final int options1=0x7f02001f;
        public static final int optionstitle=0x7f020020;
        public static final int pause=0x7f020021;
        public static final int play=0x7f020022;
        public static final int play1=0x7f020023;
        public static final int previous_highlight=0x7f020024;
        public static final int previous_normal=0x7f020025;
        public static final int puzzle_button_bg=0x7f020026;
        public static final int puzzles=0x7f020027;
        public static final int puzzles1=0x7f020028;
        public static final int puzzlestitle=0x7f020029;
        public static final int rbrick=0x7f02002a;
        public static final int relaxmode=0x7f02002b;
        public static final int restart=0x7f02002c;
        public static final int restart1=0x7f02002d;
        public static final int resume=0x7f02002e;
        public static final int resume1=0x7f02002f;
        public static final int retrybutton=0x7f020030;
        public static final int s1=0x7f020031;
        public static final int s2=0x7f020032;
        public static final int s3=0x7f020033;
        public static final int s4=0x7f020034;
        public static final int s5=0x7f020035;
        public static final int selectmode=0x7f020036;
        public static final int selectmodetitle=0x7f020037;
        public static final int skipbuttonbg=0x7f020038;
        public static final int soundoff=0x7f020039;
        public static final int soundon=0x7f02003a;
        public static final int splashtitle=0x7f02003b;
        public static final int star0=0x7f02003c;
        public static final int star1=0x7f02003d;
        public static final int star2=0x7f02003e;
        public static final int star3=0x7f02003f;
        public static final int tablebg=0x7f020040;
        public static final int themes=0x7f020041;
        public static final int themes1=0x7f020042;
        public static final int themestitle=0x7f020043;
        public static final int thumb1=0x7f020044;
        public static final int thumb2=0x7f020045;
        public static final int thumb3=0x7f020046;
        public static final int thumb4=0x7f020047;
        public static final int thumb5=0x7f020048;
        public static final int timebg=0x7f020049;
        public static final int uncheck=0x7f02004a;
        public static final int undo=0x7f02004b;
        public static final int undo0=0x7f02004c;
        public static final int undo1=0x7f02004d;
        public static final int undo2=0x7f02004e;
        public static final int undo3=0x7f02004f;
        public static final int wiggle_left=0x7f020050;
    }
    public static final class id {
        public static final int But_button=0x7f08001d;
        public static final int ChallengeMode_Button=0x7f080017;
        public static final int Credits_Button=0x7f08000c;
        public static final int Credits_Layout=0x7f080000;
        public static final int Credits_title=0x7f080001;
        public static final int Game_layout=0x7f080002;
        public static final int Help_Button=0x7f08000b;
        public static final int LevelCompletePopUp=0x7f080003;
        public static final int Menu_Button=0x7f080005;
        public static final int Next_Button=0x7f080006;
        public static final int Option_Button=0x7f08001c;
        public static final int Option_Layout=0x7f080008;
        public static final int Pause_Exit_Button=0x7f080011;
        public static final int Pause_Puzzle_Button=0x7f080010;
        public static final int Pause_ReStart_Button=0x7f08000f;
        public static final int Pause_Resume_Button=0x7f08000e;
        public static final int Play_Button=0x7f08001a;
        public static final int Puzzle_Button=0x7f08001b;
        public static final int Puzzle_Layout=0x7f080013;
        public static final int Puzzle_Table=0x7f080014;
        public static final int RelaxMode_Button=0x7f080016;
        public static final int Retry_Button=0x7f080007;
        public static final int SelectMode_Layout=0x7f080015;
        public static final int Splash_Layout=0x7f080018;
        public static final int Winning_Star=0x7f080004;
        public static final int linearLayout1=0x7f080019;
        public static final int mainTablelayout=0x7f080012;
        public static final int optiontitle=0x7f080009;
        public static final int sound=0x7f08000a;
        public static final int splashTitle=0x7f08000d;
    }
    public static final class layout {
        public static final int creditscreen=0x7f030000;
        public static final int gamescreen=0x7f030001;
        public static final int helpscreen=0x7f030002;
        public static final int levelcomplete_popup=0x7f030003;
        public static final int option_screen=0x7f030004;
        public static final int pause_popup=0x7f030005;
        public static final int puzzle_button=0x7f030006;
        public static final int puzzle_screen=0x7f030007;
        public static final int selectmode=0x7f030008;
        public static final int splash=0x7f030009;
    }
    public static final class raw {
        public static final int brick_drag=0x7f050000;
        public static final int correct_placement=0x7f050001;
        public static final int level_complete=0x7f050002;
        public static final int tap=0x7f050003;
    }
    public static final class string {
        public static final int abouts=0x7f060001;
        public static final int app_name=0x7f060004;
        public static final int hello=0x7f060000;
        public static final int help=0x7f060002;
        public static final int msg=0x7f060003;
    }
    public static final class style {
        public static final int NewDialogStyle=0x7f070000;
    }
    public static final class xml {
        public static final int preferences=0x7f040000;
    }
}
