package com.welrelix.livesportsbettingtips;

public final class R {
  private R() {}

  public static final class drawable {
    public static int add_photo = 2131165264;

    public static int arrow_back = 2131165265;

    public static int arrow_forward = 2131165266;

    public static int arrow_right = 2131165267;

    public static int bar_chart = 2131165268;

    public static int bg = 2131165269;

    public static int cancel = 2131165279;

    public static int cancel_fill = 2131165280;

    public static int casino = 2131165281;

    public static int chat = 2131165282;

    public static int check_circle = 2131165283;

    public static int cil_image = 2131165284;

    public static int close = 2131165285;

    public static int delete = 2131165306;

    public static int gps_fixed = 2131165309;

    public static int ic_launcher_background = 2131165316;

    public static int ic_launcher_foreground = 2131165317;

    public static int ic_stat_name = 2131165318;

    public static int icon_warning = 2131165356;

    public static int live_tv = 2131165320;

    public static int local_offer = 2131165321;

    public static int logo = 2131165322;

    public static int logot = 2131165323;

    public static int menu = 2131165324;

    public static int notifications = 2131165337;

    public static int outline_email = 2131165339;

    public static int outlined_flag = 2131165340;

    public static int preview = 2131165341;

    public static int send = 2131165343;

    public static int sports_basketball = 2131165344;

    public static int sports_football = 2131165345;

    public static int sports_score = 2131165346;

    public static int sports_tennis = 2131165347;

    public static int star_rate_24 = 2131165348;

    public static int telegram = 2131165349;

    public static int tips_and_updates = 2131165351;

    public static int vector_10_ = 2131165354;

    public static int whatsapp = 2131165355;

    private drawable() {
    }
  }

  public static final class raw {
    public static int about_ar = 2131558400;

    public static int about_en = 2131558401;

    public static int about_es = 2131558402;

    public static int about_fr = 2131558403;

    public static int about_pt = 2131558404;

    public static int privacy_ar = 2131558406;

    public static int privacy_en = 2131558407;

    public static int privacy_es = 2131558408;

    public static int privacy_fr = 2131558409;

    public static int privacy_pt = 2131558410;

    public static int terms_ar = 2131558411;

    public static int terms_en = 2131558412;

    public static int terms_es = 2131558413;

    public static int terms_fr = 2131558414;

    public static int terms_pt = 2131558415;

    private raw() {
    }
  }

  public static final class string {
    public static int about_us = 2131623963;

    public static int access = 2131623964;

    public static int add = 2131623965;

    public static int announcement = 2131623967;

    public static int app_name = 2131623968;

    public static int back = 2131623969;

    public static int basketball_tips = 2131623970;

    public static int body = 2131623971;

    public static int cancel = 2131623979;

    public static int chat_with_us = 2131623981;

    public static int click_field_to = 2131623982;

    public static int coming_soon = 2131623986;

    public static int contact_us = 2131624005;

    public static int correct_scores = 2131624006;

    public static int default_notification_channel_description = 2131624008;

    public static int default_notification_channel_id = 2131624009;

    public static int default_notification_channel_name = 2131624010;

    public static int default_web_client_id = 2131624012;

    public static int delete = 2131624013;

    public static int dialy_sure_tips = 2131624015;

    public static int dont_have_a_vip_pin = 2131624016;

    public static int email = 2131624018;

    public static int enter = 2131624019;

    public static int enter_away_score = 2131624099;

    public static int enter_away_team = 2131624100;

    public static int enter_email_address = 2131624020;

    public static int enter_half_score = 2131624101;

    public static int enter_home_score = 2131624102;

    public static int enter_home_team = 2131624103;

    public static int enter_league_name = 2131624104;

    public static int enter_telegram_username = 2131624021;

    public static int enter_tip_odd = 2131624105;

    public static int enter_whatsapp_number = 2131624022;

    public static int enter_your_name = 2131624023;

    public static int enter_your_pin = 2131624024;

    public static int enter_your_vip_pin = 2131624025;

    public static int firebase_database_url = 2131624028;

    public static int fixed_draws = 2131624029;

    public static int flag = 2131624030;

    public static int football_tips = 2131624031;

    public static int free = 2131624032;

    public static int free_200 = 2131624033;

    public static int gcm_defaultSenderId = 2131624034;

    public static int get_yourself_in = 2131624035;

    public static int google_api_key = 2131624036;

    public static int google_app_id = 2131624037;

    public static int google_crash_reporting_api_key = 2131624038;

    public static int google_storage_bucket = 2131624039;

    public static int history = 2131624040;

    public static int home = 2131624041;

    public static int league = 2131624044;

    public static int live = 2131624045;

    public static int live_match = 2131624046;

    public static int live_score = 2131624047;

    public static int live_score_url = 2131624106;

    public static int next = 2131624051;

    public static int no_tips_available = 2131624052;

    public static int no_tips_history_available = 2131624053;

    public static int odd = 2131624055;

    public static int odds_vip = 2131624056;

    public static int over_under = 2131624059;

    public static int pin_is_incorrect = 2131624060;

    public static int please_enter_the_details = 2131624061;

    public static int please_enter_your = 2131624062;

    public static int please_enter_your_vip_pin_to_access_the_vip_tips = 2131624063;

    public static int post = 2131624064;

    public static int post_a_notification = 2131624065;

    public static int post_an_announcement = 2131624066;

    public static int prediction = 2131624067;

    public static int previous = 2131624068;

    public static int previous_correct_score = 2131624069;

    public static int previous_draws_results = 2131624070;

    public static int privacy_policy = 2131624071;

    public static int project_id = 2131624072;

    public static int rate_us = 2131624075;

    public static int save = 2131624076;

    public static int set_langauge = 2131624079;

    public static int something_went_wrong = 2131624107;

    public static int special_offers = 2131624080;

    public static int start_typing = 2131624081;

    public static int telegram = 2131624085;

    public static int tennis_tips = 2131624087;

    public static int terms_and_conditions = 2131624088;

    public static int title = 2131624108;

    public static int today = 2131624089;

    public static int today_tips = 2131624090;

    public static int type_it_here = 2131624091;

    public static int upcoming = 2131624092;

    public static int upload_sucessfully = 2131624109;

    public static int view_history = 2131624093;

    public static int vip = 2131624094;

    public static int vip_pin = 2131624095;

    public static int wait_for_a_while = 2131624110;

    public static int what_the_title = 2131624096;

    public static int whats_your_name = 2131624097;

    public static int whatsapp = 2131624098;

    private string() {
    }
  }

  public static final class color {
    public static int background_dark = 2131034141;

    public static int black = 2131034146;

    public static int ic_launcher_background = 2131034186;

    public static int orange = 2131034202;

    public static int purple_200 = 2131034211;

    public static int purple_500 = 2131034212;

    public static int purple_700 = 2131034213;

    public static int teal_200 = 2131034226;

    public static int teal_700 = 2131034227;

    public static int white = 2131034232;

    private color() {
    }
  }

  public static final class mipmap {
    public static int ic_launcher = 2131492864;

    public static int ic_launcher_foreground = 2131492865;

    public static int ic_launcher_round = 2131492866;

    private mipmap() {
    }
  }

  public static final class xml {
    public static int backup_rules = 2131820544;

    public static int data_extraction_rules = 2131820545;

    public static int locales_config = 2131820546;

    private xml() {
    }
  }

  public static final class style {
    public static int Theme_LivesportsBettingTips = 2131689765;

    private style() {
    }
  }
}
