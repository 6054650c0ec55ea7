package com.TEST.android.lvh;

public final class R {
    public static final class array {
        public static final int bassboost_modes=0x7f060010;
        public static final int bassboost_modes_values=0x7f060011;
        public static final int compression_modes=0x7f06000e;
        public static final int compression_modes_values=0x7f06000f;
        public static final int equalizer_loudness_modes=0x7f06000a;
        public static final int equalizer_loudness_values=0x7f06000b;
        public static final int equalizer_preset_modes=0x7f06000c;
        public static final int equalizer_preset_values=0x7f06000d;
        public static final int headphone_modes=0x7f060000;
        public static final int headphone_modes_values=0x7f060001;
        public static final int hsbassboost_modes=0x7f060006;
        public static final int hsbassboost_modes_values=0x7f060007;
        public static final int hsvolume_modes=0x7f060002;
        public static final int hsvolume_modes_values=0x7f060003;
        public static final int simplevolume_modes=0x7f060004;
        public static final int simplevolume_values=0x7f060005;
        public static final int vre_modes=0x7f060008;
        public static final int vre_modes_values=0x7f060009;
    }
    public static final class attr {
    }
    public static final class color {
        public static final int grey=0x7f070000;
    }
    public static final class drawable {
        public static final int ic_launcher=0x7f020000;
        public static final int icon=0x7f020001;
    }
    public static final class id {
        public static final int TextView01=0x7f090000;
        public static final int TextView02=0x7f090001;
        public static final int applybuild=0x7f09000c;
        public static final int applyhelp=0x7f09000d;
        public static final int backupaudio=0x7f09000e;
        public static final int backupaudiohelp=0x7f09000f;
        public static final int backupbuild=0x7f09000a;
        public static final int backuphelp=0x7f09000b;
        public static final int cancel=0x7f090009;
        public static final int edits=0x7f09001a;
        public static final int incallstep=0x7f090014;
        public static final int incallstepapply=0x7f090015;
        public static final int incallstephelp=0x7f090016;
        public static final int ok=0x7f090008;
        public static final int patchaudioeffects=0x7f090012;
        public static final int patchaudiohelp=0x7f090013;
        public static final int reboot=0x7f090019;
        public static final int removeincall=0x7f090017;
        public static final int removeincallhelp=0x7f090018;
        public static final int restoreaudio=0x7f090010;
        public static final int restoreaudiohelp=0x7f090011;
        public static final int scrollView1=0x7f090002;
        public static final int supermegagay=0x7f090003;
        public static final int textView1=0x7f090004;
        public static final int textView2=0x7f090005;
        public static final int textView3=0x7f090006;
        public static final int textView4=0x7f090007;
    }
    public static final class layout {
        public static final int file_view=0x7f030000;
        public static final int root_check=0x7f030001;
        public static final int root_tools=0x7f030002;
        public static final int savelayout=0x7f030003;
    }
    public static final class raw {
        public static final int audioeffects=0x7f050000;
    }
    public static final class string {
        public static final int AudioModifications=0x7f080009;
        public static final int CancelButton=0x7f080010;
        public static final int Disabled=0x7f080008;
        public static final int Disclaimer=0x7f08000e;
        public static final int Enabled=0x7f080007;
        public static final int Hint=0x7f080005;
        public static final int Line1=0x7f08000c;
        public static final int Line2=0x7f08000d;
        public static final int OkButton=0x7f08000f;
        public static final int SpeakerSettings=0x7f080006;
        public static final int Title=0x7f08000a;
        public static final int Warning=0x7f08000b;
        public static final int app_name=0x7f080000;
        public static final int bluetooth_title=0x7f080004;
        public static final int headset_title=0x7f080002;
        public static final int select_configuration_title=0x7f080001;
        public static final int speaker_title=0x7f080003;
    }
    public static final class xml {
        public static final int bluetooth_preferences=0x7f040000;
        public static final int headset_preferences=0x7f040001;
        public static final int main_preferences=0x7f040002;
        public static final int speaker_preferences=0x7f040003;
    }
}
