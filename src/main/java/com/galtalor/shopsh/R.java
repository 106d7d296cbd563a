package com.galtalor.shopsh;

public final class R {
    private R() {}

    public static final class anim {
        private anim() {}

        public static final int slide_in_bottom = 2130772016;

        public static final int slide_out_bottom = 2130772017;
    }

    public static final class color {
        private color() {}

        public static final int alert = 2131034139;

        public static final int app = 2131034142;

        public static final int bg = 2131034147;

        public static final int black = 2131034148;

        public static final int colorAccent = 2131034165;

        public static final int colorPrimary = 2131034166;

        public static final int colorPrimaryDark = 2131034167;

        public static final int green = 2131034225;

        public static final int grey = 2131034226;

        public static final int ic_launcher_background = 2131034229;

        public static final int light_orange = 2131034230;

        public static final int message = 2131034799;

        public static final int orange = 2131034857;

        public static final int purple_200 = 2131034866;

        public static final int purple_500 = 2131034867;

        public static final int purple_700 = 2131034868;

        public static final int red = 2131034869;

        public static final int shimmer_colour = 2131034876;

        public static final int shock_green = 2131034877;

        public static final int teal_200 = 2131034884;

        public static final int teal_700 = 2131034885;

        public static final int thick_yellow = 2131034886;

        public static final int white = 2131034902;

        public static final int yellow = 2131034903;
    }

    public static final class drawable {
        private drawable() {}

        public static final int add_item = 2131165304;

        public static final int address_change = 2131165305;

        public static final int alert_error = 2131165306;

        public static final int cart = 2131165317;

        public static final int cart_design = 2131165318;

        public static final int category_card = 2131165319;

        public static final int circle = 2131165320;

        public static final int circle_white = 2131165321;

        public static final int clear = 2131165322;

        public static final int custom_bg = 2131165342;

        public static final int delete = 2131165343;

        public static final int dialog_address_bg = 2131165349;

        public static final int email = 2131165350;

        public static final int empty_cart = 2131165351;

        public static final int error = 2131165352;

        public static final int gps = 2131165356;

        public static final int green_border = 2131165357;

        public static final int home_orange = 2131165358;

        public static final int house = 2131165359;

        public static final int ic_launcher_background = 2131165365;

        public static final int ic_launcher_foreground = 2131165366;

        public static final int item_manage = 2131165376;

        public static final int minus = 2131165398;

        public static final int no_network = 2131165437;

        public static final int otp = 2131165450;

        public static final int payment = 2131165451;

        public static final int phone = 2131165452;

        public static final int price_design = 2131165453;

        public static final int product_img = 2131165454;

        public static final int profile_pic = 2131165455;

        public static final int red_bg = 2131165456;

        public static final int right_arrow = 2131165457;

        public static final int round_bg = 2131165458;

        public static final int search = 2131165468;

        public static final int shopsh_icon = 2131165470;

        public static final int shopsh_spalsh = 2131165471;

        public static final int toys = 2131165475;

        public static final int verified = 2131165476;

        public static final int wifi = 2131165477;

        public static final int work = 2131165478;
    }

    public static final class id {
        private id() {}

        public static final int Logo = 2131230725;

        public static final int actionAddress = 2131230769;

        public static final int actions = 2131230790;

        public static final int addCart = 2131230793;

        public static final int addCartLayout = 2131230794;

        public static final int addCartProduct = 2131230795;

        public static final int addMore = 2131230796;

        public static final int addOne = 2131230797;

        public static final int address = 2131230798;

        public static final int addressLayout = 2131230799;

        public static final int addressTxt = 2131230800;

        public static final int cartDescTxt = 2131230850;

        public static final int cartPrice = 2131230851;

        public static final int cartQuantity = 2131230852;

        public static final int cartTitle = 2131230853;

        public static final int cartTxt = 2131230854;

        public static final int categoryDataRecycler = 2131230855;

        public static final int categoryImage = 2131230856;

        public static final int categoryName = 2131230857;

        public static final int categoryRecycler = 2131230858;

        public static final int changeAddressLayout = 2131230867;

        public static final int choosetxt = 2131230871;

        public static final int constraintLayout = 2131230884;

        public static final int currentLocationLayout = 2131230894;

        public static final int currentLocationTxt = 2131230895;

        public static final int deleteItem = 2131230906;

        public static final int deliveryTotal = 2131230907;

        public static final int detailCategory = 2131230915;

        public static final int detailDesc = 2131230916;

        public static final int detailImage = 2131230917;

        public static final int detailLayout = 2131230918;

        public static final int detailPrice = 2131230919;

        public static final int detailQuantity = 2131230920;

        public static final int detailTitle = 2131230921;

        public static final int editAddressIntent = 2131230947;

        public static final int editAddressLayout = 2131230948;

        public static final int editContent = 2131230949;

        public static final int editHomeAddress = 2131230950;

        public static final int editProfileIntent = 2131230951;

        public static final int editWorkAddress = 2131230952;

        public static final int errorClose = 2131230960;

        public static final int errorConstraintLayout = 2131230961;

        public static final int errorDesc = 2131230962;

        public static final int errorImage = 2131230963;

        public static final int errorLayoutDialog = 2131230964;

        public static final int errorTitle = 2131230965;

        public static final int fifthView = 2131230971;

        public static final int firstView = 2131230976;

        public static final int fourthView = 2131230986;

        public static final int homeAddress = 2131231009;

        public static final int homeAddressLayout = 2131231010;

        public static final int homeImg = 2131231012;

        public static final int homeTxt = 2131231013;

        public static final int itemGrandTotal = 2131231032;

        public static final int itemTotal = 2131231033;

        public static final int login = 2131231051;

        public static final int logout = 2131231053;

        public static final int main = 2131231055;

        public static final int mainIntent = 2131231056;

        public static final int minusOne = 2131231086;

        public static final int mobile = 2131231087;

        public static final int mobileLayout = 2131231088;

        public static final int myOrdersIntent = 2131231121;

        public static final int myPayCartIntent = 2131231122;

        public static final int myProfileCartIntent = 2131231123;

        public static final int name = 2131231124;

        public static final int nameLayout = 2131231125;

        public static final int noCartItems = 2131231136;

        public static final int noCartItemsLayout = 2131231137;

        public static final int noCartItemsTxt = 2131231138;

        public static final int noInternetLayout = 2131231139;

        public static final int noNetworkLayout = 2131231140;

        public static final int noNetworkMsg = 2131231141;

        public static final int orderDescTxt = 2131231153;

        public static final int orderName = 2131231154;

        public static final int orderPrice = 2131231155;

        public static final int orderQuantity = 2131231156;

        public static final int ordersTxt = 2131231157;

        public static final int otp = 2131231158;

        public static final int otpLayout = 2131231159;

        public static final int payAmount = 2131231172;

        public static final int payDate = 2131231173;

        public static final int payDescTxt = 2131231174;

        public static final int payTxt = 2131231175;

        public static final int paymentArea = 2131231176;

        public static final int paymentDataRecycler = 2131231177;

        public static final int paymentIntent = 2131231178;

        public static final int pro = 2131231186;

        public static final int proceedIntent = 2131231187;

        public static final int productDetailContent = 2131231188;

        public static final int productRecycler = 2131231189;

        public static final int profile = 2131231191;

        public static final int profileVersion = 2131231192;

        public static final int recCaCard = 2131231199;

        public static final int recCard = 2131231200;

        public static final int recCategory = 2131231201;

        public static final int recDesc = 2131231202;

        public static final int recImage = 2131231203;

        public static final int recPrice = 2131231204;

        public static final int recTitle = 2131231205;

        public static final int recyclerCart = 2131231207;

        public static final int recyclerCartLayout = 2131231208;

        public static final int recyclerOrders = 2131231209;

        public static final int retry = 2131231211;

        public static final int scroll = 2131231232;

        public static final int search = 2131231237;

        public static final int searchCategory = 2131231238;

        public static final int secondView = 2131231263;

        public static final int selectAddress = 2131231264;

        public static final int send = 2131231269;

        public static final int textView4 = 2131231332;

        public static final int thirdView = 2131231342;

        public static final int totalPrice = 2131231351;

        public static final int totalQuantity = 2131231352;

        public static final int totalTxt = 2131231353;

        public static final int unavailable = 2131231365;

        public static final int unavailableData = 2131231366;

        public static final int unavailableTxt = 2131231367;

        public static final int updateAddressButton = 2131231372;

        public static final int updateEmail = 2131231373;

        public static final int updateMailLayout = 2131231374;

        public static final int updateMobile = 2131231375;

        public static final int updateMobileLayout = 2131231376;

        public static final int updateNameLayout = 2131231377;

        public static final int updateProfileButton = 2131231378;

        public static final int updateUserName = 2131231379;

        public static final int userEmail = 2131231381;

        public static final int userMobile = 2131231382;

        public static final int userProfileLayout = 2131231383;

        public static final int userProfileName = 2131231384;

        public static final int version = 2131231385;

        public static final int wifi_icon = 2131231397;

        public static final int workAddress = 2131231401;

        public static final int workAddressLayout = 2131231402;

        public static final int workLayout = 2131231403;

        public static final int yourAddress = 2131231409;
    }

    public static final class layout {
        private layout() {}

        public static final int activity_cart = 2131427356;

        public static final int activity_login = 2131427357;

        public static final int activity_main = 2131427358;

        public static final int activity_orders = 2131427359;

        public static final int activity_payment = 2131427360;

        public static final int activity_splash = 2131427361;

        public static final int address_bottomsheet_layout = 2131427362;

        public static final int cart_recycler = 2131427365;

        public static final int category_data = 2131427366;

        public static final int category_list = 2131427367;

        public static final int edit_profile = 2131427384;

        public static final int error_dialog = 2131427385;

        public static final int loading = 2131427386;

        public static final int my_payments = 2131427438;

        public static final int order_recycler = 2131427445;

        public static final int payment_recycler = 2131427446;

        public static final int product_detail = 2131427447;

        public static final int product_recycler = 2131427448;

        public static final int update_address = 2131427457;

        public static final int user_profile = 2131427458;
    }

    public static final class mipmap {
        private mipmap() {}

        public static final int ic_launcher = 2131558400;

        public static final int ic_launcher_foreground = 2131558401;

        public static final int ic_launcher_round = 2131558402;
    }

    public static final class string {
        private string() {}

        public static final int app_name = 2131755036;

        public static final int default_web_client_id = 2131755067;

        public static final int gcm_defaultSenderId = 2131755076;

        public static final int google_api_key = 2131755077;

        public static final int google_app_id = 2131755078;

        public static final int google_crash_reporting_api_key = 2131755079;

        public static final int google_storage_bucket = 2131755080;

        public static final int project_id = 2131755188;
    }

    public static final class style {
        private style() {}

        public static final int DialogAnimation = 2131820829;

        public static final int Theme_Shopsh = 2131821162;

        public static final int roundedImageViewRounded = 2131821652;
    }

    public static final class xml {
        private xml() {}

        public static final int backup_rules = 2131951616;

        public static final int data_extraction_rules = 2131951617;
    }
}
