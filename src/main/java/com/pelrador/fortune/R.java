package com.pelrador.fortune;

public final class R {
    private R() {}

    public static final class drawable {
        public static int bg_splash = 2131165266;
        public static int ic_launcher = 2131165302;
        public static int ic_notification = 2131165303;

        private drawable() {}
    }

    public static final class string {
        public static int app_name = 2131492892;
        public static int app_tagline = 2131492893;
        public static int button_start = 2131492894;
        public static int nav_home = 2131493040;
        public static int nav_fortune = 2131493039;
        public static int nav_compatibility = 2131493037;
        public static int nav_consult = 2131493038;
        public static int nav_my = 2131493041;
        public static int home_title_with_name = 2131492953;
        public static int home_title_no_name = 2131492952;
        public static int section_love_match = 2131493104;
        public static int section_love_match_subtitle = 2131493105;
        public static int section_life_fortune = 2131493102;
        public static int section_life_fortune_subtitle = 2131493103;
        public static int section_total = 2131493108;
        public static int fortune_saju_title = 2131492948;
        public static int fortune_tarot_title = 2131492949;
        public static int fortune_lotto_title = 2131492946;
        public static int fortune_today_title = 2131492950;
        public static int fortune_weekly_title = 2131492951;
        public static int fortune_monthly_title = 2131492947;
        public static int fortune_dream_title = 2131492944;
        public static int fortune_list_title = 2131492945;
        public static int nav_reenter_info = 2131493043;
        public static int nav_privacy = 2131493042;
        public static int category_love = 2131492903;
        public static int category_work = 2131492905;
        public static int category_money = 2131492904;
        public static int category_health = 2131492902;
        public static int placeholder_body = 2131493068;
        public static int saju_year_stem = 2131493099;
        public static int saju_disclaimer = 2131493098;
        public static int lotto_intro = 2131492969;
        public static int lucky_color = 2131492970;
        public static int lucky_number = 2131492972;
        public static int lucky_item = 2131492971;
        public static int lotto_disclaimer = 2131492968;
        public static int coming_soon_badge = 2131492910;
        public static int cd_share = 2131492907;
        public static int cd_settings = 2131492906;
        public static int share_greeting_with_name = 2131493112;
        public static int share_text_template = 2131493113;
        public static int share_chooser_title = 2131493111;
        public static int dream_search_hint = 2131492939;
        public static int match_soulmate_title = 2131493032;
        public static int match_destiny_spouse_title = 2131493030;
        public static int match_premium_title = 2131493031;
        public static int spouse_timing_label = 2131493114;
        public static int spouse_trait_label = 2131493115;
        public static int compat_check_button = 2131492929;
        public static int compat_form_label_name = 2131492931;
        public static int compat_form_label_birth = 2131492930;
        public static int compat_form_name_placeholder = 2131492932;
        public static int compat_life_label = 2131492933;
        public static int compat_score_label = 2131492934;
        public static int compat_values_label = 2131492935;
        public static int section_my_info = 2131493107;
        public static int onboarding_title = 2131493061;
        public static int onboarding_subtitle = 2131493060;
        public static int min_age_notice = 2131493033;
        public static int label_name = 2131492965;
        public static int label_birthdate = 2131492962;
        public static int label_gender = 2131492964;
        public static int label_calendar_type = 2131492963;
        public static int label_birth_time = 2131492961;
        public static int option_male = 2131493064;
        public static int option_female = 2131493062;
        public static int option_solar = 2131493065;
        public static int option_lunar = 2131493063;
        public static int option_time_known = 2131493066;
        public static int option_time_unknown = 2131493067;
        public static int placeholder_select_date = 2131493070;
        public static int placeholder_select_time = 2131493071;
        public static int placeholder_name = 2131493069;
        public static int info_name = 2131492959;
        public static int info_birthdate = 2131492956;
        public static int info_gender = 2131492958;
        public static int info_time = 2131492960;
        public static int info_edit_hint = 2131492957;
        public static int privacy_title = 2131493086;
        public static int privacy_effective_date = 2131493072;
        public static int privacy_footer = 2131493073;
        public static int privacy_section1_title = 2131493075;
        public static int privacy_section1_body = 2131493074;
        public static int privacy_section2_title = 2131493077;
        public static int privacy_section2_body = 2131493076;
        public static int privacy_section3_title = 2131493079;
        public static int privacy_section3_body = 2131493078;
        public static int privacy_section4_title = 2131493081;
        public static int privacy_section4_body = 2131493080;
        public static int privacy_section5_title = 2131493083;
        public static int privacy_section5_body = 2131493082;
        public static int privacy_section6_title = 2131493085;
        public static int privacy_section6_body = 2131493084;
        public static int settings_title = 2131493110;
        public static int section_language = 2131493101;
        public static int language_english = 2131492966;
        public static int language_korean = 2131492967;
        public static int version_label = 2131493127;
        public static int reminder_title = 2131493090;
        public static int reminder_desc = 2131493089;
        public static int notif_channel_name = 2131493047;
        public static int notif_title = 2131493048;
        public static int notif_body = 2131493046;
        public static int value_not_entered = 2131493125;
        public static int value_with_optional_suffix = 2131493126;

        private string() {}
    }

    public static final class xml {
        public static int locales_config = 2131689474;

        private xml() {}
    }

    public static final class style {
        public static int AppTheme = 2131558405;

        private style() {}
    }
}
