/*
 * Holds one public int constant per name, giving each a fixed, distinct number so other code can
 * refer to an item by a readable name and compare or switch on the number. Numbers are handed out
 * by position: the first declaration gets 0x7f0a0000 and each later one adds one, ending at
 * 0x7f0a03aa, so 939 names use 939 consecutive values. Declaration order follows the names sorted
 * as ASCII text, which puts capitals, digits and underscores ahead of lower-case letters, except
 * for the names containing talvivia, velrilin or peldevan. No state changes at run time, and every
 * member is a compile-time constant.
 */
package app.core;

/**
 * Every initializer is a literal, so the Java compiler copies each number into every class that
 * reads it, and a changed value reaches those classes only once they are recompiled as well.
 * Because the values are distinct compile-time constants, any of them can serve as a case label in
 * a switch without a duplicate-label error.
 */
public final class ResourceIds {
    /**
     * The all-capital names come first because ASCII capitals (0x41 to 0x5A) sort below every
     * lower-case letter, so SYM at 0x7f0a0005 sits here rather than near search_badge at
     * 0x7f0a02b0.
     */
    public static final int ALT = 0x7f0a0000;
    public static final int CTRL = 0x7f0a0001;
    public static final int FUNCTION = 0x7f0a0002;
    public static final int META = 0x7f0a0003;
    public static final int SHIFT = 0x7f0a0004;
    public static final int SYM = 0x7f0a0005;
    /**
     * Each value's low 16 bits equal its zero-based position among the declarations, and the high
     * 16 bits are 0x7f0a for every member; accessibility_action_clickable_span is the seventh
     * declaration, so its low half is 0x0006.
     */
    public static final int accessibility_action_clickable_span = 0x7f0a0006;
    /**
     * The numbered accessibility_custom_action names sort by their digits as text, not as numbers:
     * 0, 1, 10 to 19, 2, 20 to 29, 3, 30, 31, then 4 to 9, so action n is not
     * accessibility_custom_action_0 plus n.
     */
    public static final int accessibility_custom_action_0 = 0x7f0a0007;
    public static final int accessibility_custom_action_1 = 0x7f0a0008;
    /**
     * accessibility_custom_action_10 is 0x0009, two above _0 at 0x0007, because 10 sorts right
     * after 1 as text; adding 10 to _0 gives 0x0011, which is accessibility_custom_action_18.
     */
    public static final int accessibility_custom_action_10 = 0x7f0a0009;
    public static final int accessibility_custom_action_11 = 0x7f0a000a;
    public static final int accessibility_custom_action_12 = 0x7f0a000b;
    public static final int accessibility_custom_action_13 = 0x7f0a000c;
    public static final int accessibility_custom_action_14 = 0x7f0a000d;
    public static final int accessibility_custom_action_15 = 0x7f0a000e;
    public static final int accessibility_custom_action_16 = 0x7f0a000f;
    public static final int accessibility_custom_action_17 = 0x7f0a0010;
    public static final int accessibility_custom_action_18 = 0x7f0a0011;
    public static final int accessibility_custom_action_19 = 0x7f0a0012;
    /**
     * accessibility_custom_action_2 lands at 0x0013, after the whole 10 to 19 run, so the step
     * from _1 (0x0008) to _2 is 11 rather than 1.
     */
    public static final int accessibility_custom_action_2 = 0x7f0a0013;
    public static final int accessibility_custom_action_20 = 0x7f0a0014;
    public static final int accessibility_custom_action_21 = 0x7f0a0015;
    public static final int accessibility_custom_action_22 = 0x7f0a0016;
    public static final int accessibility_custom_action_23 = 0x7f0a0017;
    public static final int accessibility_custom_action_24 = 0x7f0a0018;
    public static final int accessibility_custom_action_25 = 0x7f0a0019;
    public static final int accessibility_custom_action_26 = 0x7f0a001a;
    public static final int accessibility_custom_action_27 = 0x7f0a001b;
    public static final int accessibility_custom_action_28 = 0x7f0a001c;
    public static final int accessibility_custom_action_29 = 0x7f0a001d;
    /**
     * _3 at 0x001e follows _29 (0x001d) and precedes _30 (0x001f); numbers and values rise
     * together only within a run that shares a leading digit, such as _4 (0x0021) to _9 (0x0026).
     */
    public static final int accessibility_custom_action_3 = 0x7f0a001e;
    public static final int accessibility_custom_action_30 = 0x7f0a001f;
    public static final int accessibility_custom_action_31 = 0x7f0a0020;
    public static final int accessibility_custom_action_4 = 0x7f0a0021;
    public static final int accessibility_custom_action_5 = 0x7f0a0022;
    public static final int accessibility_custom_action_6 = 0x7f0a0023;
    public static final int accessibility_custom_action_7 = 0x7f0a0024;
    public static final int accessibility_custom_action_8 = 0x7f0a0025;
    /**
     * The group holds 32 names, 0x0007 to 0x0026; a name such as accessibility_custom_action_32
     * would sort after _31 and push _4 through _9 and every later member up by one.
     */
    public static final int accessibility_custom_action_9 = 0x7f0a0026;
    /**
     * action0 precedes action_about_developer because the digit 0 (0x30) sorts below the
     * underscore (0x5F).
     */
    public static final int action0 = 0x7f0a0027;
    public static final int action_about_developer = 0x7f0a0028;
    /**
     * The bare action_bar comes before action_bar_activity_content and the other longer
     * action_bar_ names because a name that is a prefix of another sorts ahead of it.
     */
    public static final int action_bar = 0x7f0a0029;
    public static final int action_bar_activity_content = 0x7f0a002a;
    public static final int action_bar_container = 0x7f0a002b;
    public static final int action_bar_root = 0x7f0a002c;
    public static final int action_bar_spinner = 0x7f0a002d;
    public static final int action_bar_subtitle = 0x7f0a002e;
    public static final int action_bar_title = 0x7f0a002f;
    public static final int action_container = 0x7f0a0030;
    public static final int action_context_bar = 0x7f0a0031;
    public static final int action_divider = 0x7f0a0032;
    public static final int action_home = 0x7f0a0033;
    public static final int action_image = 0x7f0a0034;
    public static final int action_menu_divider = 0x7f0a0035;
    public static final int action_menu_presenter = 0x7f0a0036;
    /**
     * action_mode_bar precedes action_mode_bar_stub as its prefix, and action_mode_close_button
     * follows both since c is above b.
     */
    public static final int action_mode_bar = 0x7f0a0037;
    public static final int action_mode_bar_stub = 0x7f0a0038;
    public static final int action_mode_close_button = 0x7f0a0039;
    public static final int action_more_apps = 0x7f0a003a;
    public static final int action_rate_cce = 0x7f0a003b;
    public static final int action_settings = 0x7f0a003c;
    public static final int action_share_cce = 0x7f0a003d;
    /**
     * action_std_list precedes action_student_list because d is below u at the fifth letter of the
     * word after action_.
     */
    public static final int action_std_list = 0x7f0a003e;
    public static final int action_student_list = 0x7f0a003f;
    public static final int action_text = 0x7f0a0040;
    /**
     * actions (0x0041) follows action_text (0x0040): after the shared letters, s (0x73) is above
     * the underscore, so every action_ name comes first.
     */
    public static final int actions = 0x7f0a0041;
    /**
     * The activity_ names (0x0042 to 0x0044) follow actions because v is above o at the fifth
     * letter.
     */
    public static final int activity_chooser_view_content = 0x7f0a0042;
    public static final int activity_cordinator_layout = 0x7f0a0043;
    public static final int activity_fab = 0x7f0a0044;
    /**
     * adViewActivityMain sorts before add because the capital V (0x56) is below the lower-case d
     * (0x64).
     */
    public static final int adViewActivityMain = 0x7f0a0045;
    /**
     * add precedes every add_ name as their shared prefix; add_dropdown_entry through
     * add_note_subject_id then run from 0x0047 to 0x006b.
     */
    public static final int add = 0x7f0a0046;
    public static final int add_dropdown_entry = 0x7f0a0047;
    public static final int add_dropdown_subject_id = 0x7f0a0048;
    /**
     * The add_evaluation_fe names interleave: _i to _iv at 0x0049 to 0x004c, then _max and _max_i
     * to _max_viii at 0x004d to 0x0055, then _v to _viii at 0x0056 to 0x0059, because max sorts
     * between iv and v as text.
     */
    public static final int add_evaluation_fe_i = 0x7f0a0049;
    public static final int add_evaluation_fe_ii = 0x7f0a004a;
    public static final int add_evaluation_fe_iii = 0x7f0a004b;
    public static final int add_evaluation_fe_iv = 0x7f0a004c;
    /**
     * Adding one to add_evaluation_fe_iv lands on add_evaluation_fe_max, not on
     * add_evaluation_fe_v, so the roman-numeral names cannot be stepped through by arithmetic.
     */
    public static final int add_evaluation_fe_max = 0x7f0a004d;
    public static final int add_evaluation_fe_max_i = 0x7f0a004e;
    public static final int add_evaluation_fe_max_ii = 0x7f0a004f;
    public static final int add_evaluation_fe_max_iii = 0x7f0a0050;
    public static final int add_evaluation_fe_max_iv = 0x7f0a0051;
    public static final int add_evaluation_fe_max_v = 0x7f0a0052;
    public static final int add_evaluation_fe_max_vi = 0x7f0a0053;
    public static final int add_evaluation_fe_max_vii = 0x7f0a0054;
    public static final int add_evaluation_fe_max_viii = 0x7f0a0055;
    public static final int add_evaluation_fe_v = 0x7f0a0056;
    public static final int add_evaluation_fe_vi = 0x7f0a0057;
    public static final int add_evaluation_fe_vii = 0x7f0a0058;
    public static final int add_evaluation_fe_viii = 0x7f0a0059;
    /**
     * The add_evaluation_fese_ names (0x005a to 0x005f) sit after add_evaluation_fe_viii because
     * the underscore of fe_ (0x5F) is below the s of fese (0x73), and before add_evaluation_se_i
     * because f is below s.
     */
    public static final int add_evaluation_fese_fe_card = 0x7f0a005a;
    public static final int add_evaluation_fese_max = 0x7f0a005b;
    public static final int add_evaluation_fese_se_card = 0x7f0a005c;
    public static final int add_evaluation_fese_student = 0x7f0a005d;
    public static final int add_evaluation_fese_student_til = 0x7f0a005e;
    public static final int add_evaluation_fese_subject = 0x7f0a005f;
    /**
     * The add_evaluation_se names follow the fe layout on a smaller scale: _i to _iii at 0x0060 to
     * 0x0062, then _max at 0x0063 and _max_i to _max_iii at 0x0064 to 0x0066, with no _iv or _v.
     */
    public static final int add_evaluation_se_i = 0x7f0a0060;
    public static final int add_evaluation_se_ii = 0x7f0a0061;
    public static final int add_evaluation_se_iii = 0x7f0a0062;
    public static final int add_evaluation_se_max = 0x7f0a0063;
    public static final int add_evaluation_se_max_i = 0x7f0a0064;
    public static final int add_evaluation_se_max_ii = 0x7f0a0065;
    public static final int add_evaluation_se_max_iii = 0x7f0a0066;
    /**
     * The add_note_ names follow the evaluation names since n is above e; their five values run
     * 0x0067 to 0x006b.
     */
    public static final int add_note_entry = 0x7f0a0067;
    public static final int add_note_image_button = 0x7f0a0068;
    public static final int add_note_items_three_buttons = 0x7f0a0069;
    public static final int add_note_student_id = 0x7f0a006a;
    public static final int add_note_subject_id = 0x7f0a006b;
    public static final int adjust_height = 0x7f0a006c;
    public static final int adjust_width = 0x7f0a006d;
    /**
     * alertTitle (0x006e) precedes all (0x006f) because e is below l at the third letter.
     */
    public static final int alertTitle = 0x7f0a006e;
    public static final int all = 0x7f0a006f;
    public static final int always = 0x7f0a0070;
    public static final int appBarLayout = 0x7f0a0071;
    public static final int async = 0x7f0a0072;
    public static final int auto = 0x7f0a0073;
    /**
     * The banner_ names (0x0074 to 0x0078) are ordered by the word after banner_: body,
     * content_root, image, root, title.
     */
    public static final int banner_body = 0x7f0a0074;
    public static final int banner_content_root = 0x7f0a0075;
    public static final int banner_image = 0x7f0a0076;
    public static final int banner_root = 0x7f0a0077;
    public static final int banner_title = 0x7f0a0078;
    public static final int barrier = 0x7f0a0079;
    /**
     * beginning (0x007a) is the last name before the talvivia_ names, which start at 0x007b even
     * though t sorts far after b; position in the declarations, not spelling, fixes the value.
     */
    public static final int beginning = 0x7f0a007a;
    /**
     * This group has the same roman-numeral pattern as the add_evaluation_fe group, but only one
     * max name falls inside it. talvivia_fe_iv is 0x007e, talvivia_fe_max is 0x007f and
     * talvivia_fe_v is 0x0080. The gap is 2 here against 10 there, so no fixed offset between the
     * groups can be assumed.
     */
    public static final int talvivia_fe_i = 0x7f0a007b;
    public static final int talvivia_fe_ii = 0x7f0a007c;
    public static final int talvivia_fe_iii = 0x7f0a007d;
    public static final int talvivia_fe_iv = 0x7f0a007e;
    public static final int talvivia_fe_max = 0x7f0a007f;
    public static final int talvivia_fe_v = 0x7f0a0080;
    public static final int talvivia_fe_vi = 0x7f0a0081;
    public static final int talvivia_fe_vii = 0x7f0a0082;
    public static final int talvivia_fe_viii = 0x7f0a0083;
    /**
     * The talvivia_fese_ names (0x0084 to 0x0089) carry the same six suffixes in the same order as
     * the add_evaluation_fese_ names, and each is 42 (0x2a) above its twin, for example 0x005a and
     * 0x0084 for fe_card.
     */
    public static final int talvivia_fese_fe_card = 0x7f0a0084;
    public static final int talvivia_fese_max = 0x7f0a0085;
    public static final int talvivia_fese_se_card = 0x7f0a0086;
    public static final int talvivia_fese_student = 0x7f0a0087;
    public static final int talvivia_fese_student_til = 0x7f0a0088;
    /**
     * talvivia_item_birthdate at 0x008a directly follows talvivia_fese_subject (0x0089) because i
     * is above f at the first letter after talvivia_.
     */
    public static final int talvivia_fese_subject = 0x7f0a0089;
    /**
     * The numeric suffixes sort as text: none, 14, 15, 16, 20, 21, 3, 4. talvivia_item_birthdate3
     * (0x0090) therefore comes after talvivia_item_birthdate21 (0x008f).
     */
    public static final int talvivia_item_birthdate = 0x7f0a008a;
    public static final int talvivia_item_birthdate14 = 0x7f0a008b;
    public static final int talvivia_item_birthdate15 = 0x7f0a008c;
    public static final int talvivia_item_birthdate16 = 0x7f0a008d;
    public static final int talvivia_item_birthdate20 = 0x7f0a008e;
    public static final int talvivia_item_birthdate21 = 0x7f0a008f;
    public static final int talvivia_item_birthdate3 = 0x7f0a0090;
    public static final int talvivia_item_birthdate4 = 0x7f0a0091;
    /**
     * talvivia_item_card (0x0092) sits between the birthdate names and fe1 because c is above b
     * and below f.
     */
    public static final int talvivia_item_card = 0x7f0a0092;
    /**
     * talvivia_item_fe1 to fe8 are currently consecutive, 0x0093 to 0x009a (0x93 + 7 = 0x9a), and
     * talvivia_item_fet follows at 0x009b. A name such as talvivia_item_fe10 would sort between
     * fe1 and fe2 and shift fe2 through fet up by one.
     */
    public static final int talvivia_item_fe1 = 0x7f0a0093;
    public static final int talvivia_item_fe2 = 0x7f0a0094;
    public static final int talvivia_item_fe3 = 0x7f0a0095;
    public static final int talvivia_item_fe4 = 0x7f0a0096;
    public static final int talvivia_item_fe5 = 0x7f0a0097;
    public static final int talvivia_item_fe6 = 0x7f0a0098;
    public static final int talvivia_item_fe7 = 0x7f0a0099;
    public static final int talvivia_item_fe8 = 0x7f0a009a;
    /**
     * talvivia_item_fet (0x009b) follows fe8 because t (0x74) is above every digit.
     */
    public static final int talvivia_item_fet = 0x7f0a009b;
    public static final int talvivia_item_name = 0x7f0a009c;
    public static final int talvivia_item_option = 0x7f0a009d;
    /**
     * The roll_ names sort as text too: roll_i (0x009e), roll_i5, roll_i7, roll_ii (0x00a1),
     * roll_ii2, since a digit sorts below the letter i.
     */
    public static final int talvivia_item_roll_i = 0x7f0a009e;
    public static final int talvivia_item_roll_i5 = 0x7f0a009f;
    public static final int talvivia_item_roll_i7 = 0x7f0a00a0;
    public static final int talvivia_item_roll_ii = 0x7f0a00a1;
    public static final int talvivia_item_roll_ii2 = 0x7f0a00a2;
    /**
     * talvivia_item_se1 to se3 (0x00a3 to 0x00a5) and set (0x00a6) follow the same digits-then-t
     * layout as fe1 to fe8 and fet; tet (0x00a7) follows set because t is above s.
     */
    public static final int talvivia_item_se1 = 0x7f0a00a3;
    public static final int talvivia_item_se2 = 0x7f0a00a4;
    public static final int talvivia_item_se3 = 0x7f0a00a5;
    public static final int talvivia_item_set = 0x7f0a00a6;
    public static final int talvivia_item_tet = 0x7f0a00a7;
    /**
     * talvivia_item_total_header has forms 2 and 3 but no 1, so this run holds three values,
     * 0x00a8 to 0x00aa, against four for the fe_se_evaluation_item_total_header names.
     */
    public static final int talvivia_item_total_header = 0x7f0a00a8;
    public static final int talvivia_item_total_header2 = 0x7f0a00a9;
    public static final int talvivia_item_total_header3 = 0x7f0a00aa;
    /**
     * talvivia_items_three_buttons (0x00ab) comes after every talvivia_item_ name because s (0x73)
     * is above the underscore.
     */
    public static final int talvivia_items_three_buttons = 0x7f0a00ab;
    /**
     * The talvivia_se_ names follow talvivia_items_three_buttons because s is above i at the first
     * letter after talvivia_.
     */
    public static final int talvivia_se_i = 0x7f0a00ac;
    public static final int talvivia_se_ii = 0x7f0a00ad;
    public static final int talvivia_se_iii = 0x7f0a00ae;
    /**
     * talvivia_se_max at 0x00af closes the talvivia_ names, which span 0x007b to 0x00af, 53
     * values.
     */
    public static final int talvivia_se_max = 0x7f0a00af;
    /**
     * bit (0x00b0) resumes the b names that stopped at beginning (0x007a); outside the names
     * containing talvivia, velrilin or peldevan, declaration order matches the ASCII order of the
     * names.
     */
    public static final int bit = 0x7f0a00b0;
    public static final int block = 0x7f0a00b1;
    public static final int blocking = 0x7f0a00b2;
    public static final int body_scroll = 0x7f0a00b3;
    /**
     * bottom precedes the bottom_ names as their prefix; bottom_cast_code through
     * bottom_teacher_name then follow in sorted order from 0x00b5 to 0x00d8.
     */
    public static final int bottom = 0x7f0a00b4;
    public static final int bottom_cast_code = 0x7f0a00b5;
    public static final int bottom_cast_header = 0x7f0a00b6;
    public static final int bottom_cast_id = 0x7f0a00b7;
    public static final int bottom_cast_label = 0x7f0a00b8;
    public static final int bottom_gender_code = 0x7f0a00b9;
    public static final int bottom_gender_id = 0x7f0a00ba;
    public static final int bottom_gender_label = 0x7f0a00bb;
    /**
     * The bottom_student_ names take 0x00bc to 0x00c6; roll_1 and roll_2 stay adjacent because
     * they have equal length and differ only in the last digit.
     */
    public static final int bottom_student_birth_date = 0x7f0a00bc;
    public static final int bottom_student_cast_id = 0x7f0a00bd;
    public static final int bottom_student_current_div = 0x7f0a00be;
    public static final int bottom_student_current_std = 0x7f0a00bf;
    public static final int bottom_student_gender = 0x7f0a00c0;
    public static final int bottom_student_name = 0x7f0a00c1;
    public static final int bottom_student_previous_division = 0x7f0a00c2;
    public static final int bottom_student_previous_std = 0x7f0a00c3;
    public static final int bottom_student_reg_no = 0x7f0a00c4;
    public static final int bottom_student_roll_1 = 0x7f0a00c5;
    public static final int bottom_student_roll_2 = 0x7f0a00c6;
    /**
     * The bottom_subject_ names span 0x00c7 to 0x00d1; noteLink (0x00cc) precedes note_medium
     * (0x00cd) because the capital L (0x4C) is below the underscore.
     */
    public static final int bottom_subject_code = 0x7f0a00c7;
    public static final int bottom_subject_fe_max = 0x7f0a00c8;
    public static final int bottom_subject_header = 0x7f0a00c9;
    public static final int bottom_subject_id = 0x7f0a00ca;
    public static final int bottom_subject_long = 0x7f0a00cb;
    public static final int bottom_subject_noteLink = 0x7f0a00cc;
    public static final int bottom_subject_note_medium = 0x7f0a00cd;
    public static final int bottom_subject_regular = 0x7f0a00ce;
    public static final int bottom_subject_se_max = 0x7f0a00cf;
    public static final int bottom_subject_short = 0x7f0a00d0;
    public static final int bottom_subject_teacher_id = 0x7f0a00d1;
    /**
     * The bottom_substitute_ names follow the bottom_subject_ names since subs sorts after subj.
     */
    public static final int bottom_substitute_female = 0x7f0a00d2;
    public static final int bottom_substitute_header = 0x7f0a00d3;
    public static final int bottom_substitute_male = 0x7f0a00d4;
    public static final int bottom_substitute_medium = 0x7f0a00d5;
    public static final int bottom_teacher_gender = 0x7f0a00d6;
    public static final int bottom_teacher_id = 0x7f0a00d7;
    public static final int bottom_teacher_name = 0x7f0a00d8;
    /**
     * The bottom_peldevan_ names (0x00d9 to 0x00de) sit after bottom_teacher_name (0x00d8)
     * although p sorts before t, so their values come from where they are declared.
     */
    public static final int bottom_peldevan_category = 0x7f0a00d9;
    public static final int bottom_peldevan_code = 0x7f0a00da;
    public static final int bottom_peldevan_header = 0x7f0a00db;
    public static final int bottom_peldevan_long = 0x7f0a00dc;
    public static final int bottom_peldevan_regular = 0x7f0a00dd;
    public static final int bottom_peldevan_short = 0x7f0a00de;
    /**
     * The browser_actions_ names take 0x00df to 0x00e3; menu_items precedes menu_view because i is
     * below v.
     */
    public static final int browser_actions_header_text = 0x7f0a00df;
    public static final int browser_actions_menu_item_icon = 0x7f0a00e0;
    public static final int browser_actions_menu_item_text = 0x7f0a00e1;
    public static final int browser_actions_menu_items = 0x7f0a00e2;
    public static final int browser_actions_menu_view = 0x7f0a00e3;
    /**
     * btn (0x00e4) precedes btnCancelDate and the other btn names as their prefix, and the whole
     * btn run precedes button (0x00e9) because n is below u.
     */
    public static final int btn = 0x7f0a00e4;
    public static final int btnCancelDate = 0x7f0a00e5;
    public static final int btnSetDate = 0x7f0a00e6;
    public static final int btnSliderNext = 0x7f0a00e7;
    public static final int btnSliderPrevious = 0x7f0a00e8;
    public static final int button = 0x7f0a00e9;
    public static final int buttonPanel = 0x7f0a00ea;
    public static final int cancel_action = 0x7f0a00eb;
    /**
     * The cardView names are cardView, 2, 3, 5, 6, 7 at 0x00ec to 0x00f1 with no cardView4, so a
     * suffix number does not locate a value: cardView5 is three above cardView, not five.
     */
    public static final int cardView = 0x7f0a00ec;
    public static final int cardView2 = 0x7f0a00ed;
    public static final int cardView3 = 0x7f0a00ee;
    public static final int cardView5 = 0x7f0a00ef;
    public static final int cardView6 = 0x7f0a00f0;
    public static final int cardView7 = 0x7f0a00f1;
    /**
     * card_content_root (0x00f2) follows cardView7 because the underscore (0x5F) is above the
     * capital V (0x56).
     */
    public static final int card_content_root = 0x7f0a00f2;
    public static final int card_root = 0x7f0a00f3;
    /**
     * cast_item_ names take 0x00f4 to 0x00f8 and cast_items_three_buttons comes last at 0x00f9,
     * the same item_ then items_ layout used by the other list groups.
     */
    public static final int cast_item_card = 0x7f0a00f4;
    public static final int cast_item_code = 0x7f0a00f5;
    public static final int cast_item_id = 0x7f0a00f6;
    public static final int cast_item_label = 0x7f0a00f7;
    public static final int cast_item_option = 0x7f0a00f8;
    public static final int cast_items_three_buttons = 0x7f0a00f9;
    public static final int center = 0x7f0a00fa;
    public static final int center_horizontal = 0x7f0a00fb;
    public static final int center_vertical = 0x7f0a00fc;
    public static final int chains = 0x7f0a00fd;
    /**
     * checkbox (0x00fe) precedes checked (0x00ff) since b is below e, and chronometer at 0x0100 is
     * the first member whose low half passes 0x00ff.
     */
    public static final int checkbox = 0x7f0a00fe;
    public static final int checked = 0x7f0a00ff;
    public static final int chronometer = 0x7f0a0100;
    public static final int class_image_button = 0x7f0a0101;
    public static final int clip_horizontal = 0x7f0a0102;
    public static final int clip_vertical = 0x7f0a0103;
    public static final int cluster = 0x7f0a0104;
    /**
     * collapseActionView (0x0105) precedes collapse_button (0x0106) because A (0x41) is below the
     * underscore.
     */
    public static final int collapseActionView = 0x7f0a0105;
    public static final int collapse_button = 0x7f0a0106;
    /**
     * The confirm_dialog_ names take 0x0107 to 0x010b in the order cancel, header, image, message,
     * ok.
     */
    public static final int confirm_dialog_cancel = 0x7f0a0107;
    public static final int confirm_dialog_header = 0x7f0a0108;
    public static final int confirm_dialog_image = 0x7f0a0109;
    public static final int confirm_dialog_message = 0x7f0a010a;
    public static final int confirm_dialog_ok = 0x7f0a010b;
    /**
     * container, container_main, content and contentPanel fill 0x010c to 0x010f, each bare name
     * before the longer names it prefixes.
     */
    public static final int container = 0x7f0a010c;
    public static final int container_main = 0x7f0a010d;
    public static final int content = 0x7f0a010e;
    public static final int contentPanel = 0x7f0a010f;
    public static final int coordinator = 0x7f0a0110;
    /**
     * custom (0x0111) precedes customPanel (0x0112), which precedes custom_toast_container
     * (0x0113), capitals again sorting below the underscore.
     */
    public static final int custom = 0x7f0a0111;
    public static final int customPanel = 0x7f0a0112;
    public static final int custom_toast_container = 0x7f0a0113;
    public static final int custom_toast_image = 0x7f0a0114;
    public static final int custom_toast_text = 0x7f0a0115;
    public static final int dark = 0x7f0a0116;
    public static final int decor_content_parent = 0x7f0a0117;
    public static final int default_activity_button = 0x7f0a0118;
    /**
     * The default_ names run 0x0118 to 0x011f; default_mother_tongue precedes default_mother_work
     * because t is below w.
     */
    public static final int default_address = 0x7f0a0119;
    public static final int default_cast = 0x7f0a011a;
    public static final int default_container_ll = 0x7f0a011b;
    public static final int default_father_work = 0x7f0a011c;
    public static final int default_medium = 0x7f0a011d;
    public static final int default_mother_tongue = 0x7f0a011e;
    public static final int default_mother_work = 0x7f0a011f;
    /**
     * The design_ names occupy 0x0120 to 0x0124 and the dev_ names 0x0125 to 0x0127, since s is
     * below v.
     */
    public static final int design_bottom_sheet = 0x7f0a0120;
    public static final int design_menu_item_action_area = 0x7f0a0121;
    public static final int design_menu_item_action_area_stub = 0x7f0a0122;
    public static final int design_menu_item_text = 0x7f0a0123;
    public static final int design_navigation_view = 0x7f0a0124;
    public static final int dev_dialog_header = 0x7f0a0125;
    public static final int dev_dialog_message = 0x7f0a0126;
    public static final int dev_image_logo = 0x7f0a0127;
    /**
     * The dialog_ names take 0x0128 to 0x012c and precede dimensions (0x012d) because a is below m
     * at the third letter.
     */
    public static final int dialog_button = 0x7f0a0128;
    public static final int dialog_close_image = 0x7f0a0129;
    public static final int dialog_date_picker = 0x7f0a012a;
    public static final int dialog_header = 0x7f0a012b;
    public static final int dialog_recycler_view = 0x7f0a012c;
    public static final int dimensions = 0x7f0a012d;
    public static final int direct = 0x7f0a012e;
    public static final int disableHome = 0x7f0a012f;
    public static final int district = 0x7f0a0130;
    public static final int drawer_layout = 0x7f0a0131;
    public static final int drawer_list_item_badge = 0x7f0a0132;
    /**
     * dropdown_get_notes (0x0133) precedes dropdown_get_notes_et (0x0134) as its prefix; the
     * dropdown_ names continue to 0x0140.
     */
    public static final int dropdown_get_notes = 0x7f0a0133;
    public static final int dropdown_get_notes_et = 0x7f0a0134;
    public static final int dropdown_list_header = 0x7f0a0135;
    public static final int dropdown_list_image = 0x7f0a0136;
    public static final int dropdown_list_list = 0x7f0a0137;
    public static final int dropdown_list_ok_button = 0x7f0a0138;
    public static final int dropdown_list_ok_header = 0x7f0a0139;
    public static final int dropdown_list_ok_image = 0x7f0a013a;
    public static final int dropdown_list_ok_list = 0x7f0a013b;
    /**
     * The dropdown_rvlist_ names (0x013c to 0x013e) follow the dropdown_list_ names since r is
     * above l, while the dropdownrv_ names (0x0141, 0x0142) follow every dropdown_ name because r
     * is above the underscore.
     */
    public static final int dropdown_rvlist_ok_button = 0x7f0a013c;
    public static final int dropdown_rvlist_ok_header = 0x7f0a013d;
    public static final int dropdown_rvlist_ok_recyclerview = 0x7f0a013e;
    public static final int dropdown_share_notes_btn = 0x7f0a013f;
    public static final int dropdown_update_clip_notes = 0x7f0a0140;
    public static final int dropdownrv_rv_list_ok_image = 0x7f0a0141;
    public static final int dropdownrv_rv_list_set_image = 0x7f0a0142;
    /**
     * The velrilin_ names take 0x0143 to 0x014a between dropdownrv_rv_list_set_image and
     * edit_query although v sorts after d and e; edit_query therefore sits eight values above
     * dropdownrv_rv_list_set_image plus one.
     */
    public static final int velrilin_item_card = 0x7f0a0143;
    public static final int velrilin_item_detail = 0x7f0a0144;
    public static final int velrilin_item_name = 0x7f0a0145;
    public static final int velrilin_item_option = 0x7f0a0146;
    public static final int velrilin_items_three_buttons = 0x7f0a0147;
    public static final int velrilin_parent_cl = 0x7f0a0148;
    public static final int velrilin_parent_recycler_view = 0x7f0a0149;
    public static final int velrilin_subject_name = 0x7f0a014a;
    public static final int edit_query = 0x7f0a014b;
    public static final int end = 0x7f0a014c;
    public static final int end_padder = 0x7f0a014d;
    public static final int enterAlways = 0x7f0a014e;
    public static final int enterAlwaysCollapsed = 0x7f0a014f;
    /**
     * The evaluation_ names (0x0150 to 0x0156) come before exitUntilCollapsed because v is below
     * x.
     */
    public static final int evaluation_grade_info = 0x7f0a0150;
    public static final int evaluation_parent_cl = 0x7f0a0151;
    public static final int evaluation_parent_recycler_view = 0x7f0a0152;
    public static final int evaluation_round_image_card_border = 0x7f0a0153;
    public static final int evaluation_round_image_card_image_wrapper = 0x7f0a0154;
    public static final int evaluation_round_image_profile = 0x7f0a0155;
    public static final int evaluation_student_name = 0x7f0a0156;
    public static final int exitUntilCollapsed = 0x7f0a0157;
    public static final int expand_activities_button = 0x7f0a0158;
    /**
     * expandedListItem (0x0159) follows expand_activities_button (0x0158) because the underscore
     * is below e, and precedes expanded_menu (0x015a) because L is below the underscore.
     */
    public static final int expandedListItem = 0x7f0a0159;
    public static final int expanded_menu = 0x7f0a015a;
    /**
     * The extra_student_ names run 0x015b to 0x0169; ac_branch, ac_ifsc and ac_no precede address
     * because c is below d.
     */
    public static final int extra_student_ac_branch = 0x7f0a015b;
    public static final int extra_student_ac_ifsc = 0x7f0a015c;
    public static final int extra_student_ac_no = 0x7f0a015d;
    public static final int extra_student_address = 0x7f0a015e;
    public static final int extra_student_admission_date = 0x7f0a015f;
    public static final int extra_student_father_name = 0x7f0a0160;
    public static final int extra_student_father_occupation = 0x7f0a0161;
    public static final int extra_student_father_phone = 0x7f0a0162;
    public static final int extra_student_medium = 0x7f0a0163;
    public static final int extra_student_mother_name = 0x7f0a0164;
    public static final int extra_student_mother_occupation = 0x7f0a0165;
    public static final int extra_student_mother_phone = 0x7f0a0166;
    public static final int extra_student_mother_tongue = 0x7f0a0167;
    public static final int extra_student_saral_id = 0x7f0a0168;
    public static final int extra_student_uid = 0x7f0a0169;
    /**
     * fab_report (0x016a) sits just before the fe_se_evaluation_ names because a is below e.
     */
    public static final int fab_report = 0x7f0a016a;
    /**
     * Same text ordering as the talvivia_item_birthdate names: birthdate, 14, 15, 16, 20, 21, 3, 4
     * take 0x016b through 0x0172.
     */
    public static final int fe_se_evaluation_item_birthdate = 0x7f0a016b;
    public static final int fe_se_evaluation_item_birthdate14 = 0x7f0a016c;
    public static final int fe_se_evaluation_item_birthdate15 = 0x7f0a016d;
    public static final int fe_se_evaluation_item_birthdate16 = 0x7f0a016e;
    public static final int fe_se_evaluation_item_birthdate20 = 0x7f0a016f;
    public static final int fe_se_evaluation_item_birthdate21 = 0x7f0a0170;
    public static final int fe_se_evaluation_item_birthdate3 = 0x7f0a0171;
    public static final int fe_se_evaluation_item_birthdate4 = 0x7f0a0172;
    /**
     * fe_se_evaluation_item_card (0x0173) is eight above fe_se_evaluation_item_birthdate, one step
     * per birthdate name before it; the same gap separates talvivia_item_card (0x0092) from
     * talvivia_item_birthdate (0x008a).
     */
    public static final int fe_se_evaluation_item_card = 0x7f0a0173;
    /**
     * fe1 to fe8 (0x0174 to 0x017b) and fet (0x017c) follow the talvivia_item_ layout, each 0xe1
     * above its talvivia_item_ twin, for example 0x0093 plus 0xe1 is 0x0174.
     */
    public static final int fe_se_evaluation_item_fe1 = 0x7f0a0174;
    public static final int fe_se_evaluation_item_fe2 = 0x7f0a0175;
    public static final int fe_se_evaluation_item_fe3 = 0x7f0a0176;
    public static final int fe_se_evaluation_item_fe4 = 0x7f0a0177;
    public static final int fe_se_evaluation_item_fe5 = 0x7f0a0178;
    public static final int fe_se_evaluation_item_fe6 = 0x7f0a0179;
    public static final int fe_se_evaluation_item_fe7 = 0x7f0a017a;
    public static final int fe_se_evaluation_item_fe8 = 0x7f0a017b;
    public static final int fe_se_evaluation_item_fet = 0x7f0a017c;
    /**
     * fe_se_evaluation_item_grd (0x017d) has no talvivia_item_ twin, so from here the two groups
     * drift: talvivia_item_name is 0x009c but fe_se_evaluation_item_name is 0x017e, 0xe2 apart
     * instead of 0xe1.
     */
    public static final int fe_se_evaluation_item_grd = 0x7f0a017d;
    public static final int fe_se_evaluation_item_name = 0x7f0a017e;
    public static final int fe_se_evaluation_item_option = 0x7f0a017f;
    /**
     * The out_ names (0x0180 to 0x018d) follow option because u is above p, and list fe1 to fe8,
     * fet, se1 to se3, set and tet in the same text order as the plain names.
     */
    public static final int fe_se_evaluation_item_out_fe1 = 0x7f0a0180;
    public static final int fe_se_evaluation_item_out_fe2 = 0x7f0a0181;
    public static final int fe_se_evaluation_item_out_fe3 = 0x7f0a0182;
    public static final int fe_se_evaluation_item_out_fe4 = 0x7f0a0183;
    public static final int fe_se_evaluation_item_out_fe5 = 0x7f0a0184;
    public static final int fe_se_evaluation_item_out_fe6 = 0x7f0a0185;
    public static final int fe_se_evaluation_item_out_fe7 = 0x7f0a0186;
    public static final int fe_se_evaluation_item_out_fe8 = 0x7f0a0187;
    public static final int fe_se_evaluation_item_out_fet = 0x7f0a0188;
    public static final int fe_se_evaluation_item_out_se1 = 0x7f0a0189;
    public static final int fe_se_evaluation_item_out_se2 = 0x7f0a018a;
    public static final int fe_se_evaluation_item_out_se3 = 0x7f0a018b;
    public static final int fe_se_evaluation_item_out_set = 0x7f0a018c;
    public static final int fe_se_evaluation_item_out_tet = 0x7f0a018d;
    /**
     * The roll_ names here are roll_i, roll_i5, roll_i7 and roll_ii at 0x018e to 0x0191; with no
     * roll_ii2, se1 follows roll_ii directly.
     */
    public static final int fe_se_evaluation_item_roll_i = 0x7f0a018e;
    public static final int fe_se_evaluation_item_roll_i5 = 0x7f0a018f;
    public static final int fe_se_evaluation_item_roll_i7 = 0x7f0a0190;
    public static final int fe_se_evaluation_item_roll_ii = 0x7f0a0191;
    public static final int fe_se_evaluation_item_se1 = 0x7f0a0192;
    public static final int fe_se_evaluation_item_se2 = 0x7f0a0193;
    public static final int fe_se_evaluation_item_se3 = 0x7f0a0194;
    public static final int fe_se_evaluation_item_set = 0x7f0a0195;
    public static final int fe_se_evaluation_item_tet = 0x7f0a0196;
    /**
     * total_grade (0x0197) precedes the total_header names because g is below h.
     */
    public static final int fe_se_evaluation_item_total_grade = 0x7f0a0197;
    public static final int fe_se_evaluation_item_total_header = 0x7f0a0198;
    /**
     * total_header1 to total_header3 follow the bare total_header at 0x0198, four header values
     * from 0x0198 to 0x019b.
     */
    public static final int fe_se_evaluation_item_total_header1 = 0x7f0a0199;
    public static final int fe_se_evaluation_item_total_header2 = 0x7f0a019a;
    public static final int fe_se_evaluation_item_total_header3 = 0x7f0a019b;
    /**
     * fe_se_evaluation_se_head (0x019c) follows every item name because s is above i, and
     * fese_items_three_buttons (0x019d) follows it because fes sorts after fe_.
     */
    public static final int fe_se_evaluation_se_head = 0x7f0a019c;
    public static final int fese_items_three_buttons = 0x7f0a019d;
    /**
     * fill, fill_horizontal and fill_vertical take 0x019e to 0x01a0, then filled (0x01a1) since
     * the underscore is below e.
     */
    public static final int fill = 0x7f0a019e;
    public static final int fill_horizontal = 0x7f0a019f;
    public static final int fill_vertical = 0x7f0a01a0;
    public static final int filled = 0x7f0a01a1;
    public static final int fixed = 0x7f0a01a2;
    /**
     * The force_cce_ names (0x01a3 to 0x01a6) precede forever (0x01a7) because c is below e at the
     * fourth letter.
     */
    public static final int force_cce_detail_tv = 0x7f0a01a3;
    public static final int force_cce_skip = 0x7f0a01a4;
    public static final int force_cce_update = 0x7f0a01a5;
    public static final int force_cce_update_tv = 0x7f0a01a6;
    public static final int forever = 0x7f0a01a7;
    /**
     * four_items_ lists all four detail_ names (0x01a8 to 0x01ab) before the four header_ names
     * (0x01ac to 0x01af), so detail and header for one numeral are four apart: detail_ii at
     * 0x01a9, header_ii at 0x01ad.
     */
    public static final int four_items_detail_i = 0x7f0a01a8;
    public static final int four_items_detail_ii = 0x7f0a01a9;
    public static final int four_items_detail_iii = 0x7f0a01aa;
    public static final int four_items_detail_iv = 0x7f0a01ab;
    public static final int four_items_header_i = 0x7f0a01ac;
    public static final int four_items_header_ii = 0x7f0a01ad;
    public static final int four_items_header_iii = 0x7f0a01ae;
    public static final int four_items_header_iv = 0x7f0a01af;
    /**
     * The fragment_ names take 0x01b0 to 0x01b5; fragment_help precedes fragment_help_report as
     * its prefix.
     */
    public static final int fragment_add = 0x7f0a01b0;
    public static final int fragment_container_view_tag = 0x7f0a01b1;
    public static final int fragment_help = 0x7f0a01b2;
    public static final int fragment_help_report = 0x7f0a01b3;
    public static final int fragment_margin = 0x7f0a01b4;
    public static final int fragment_save = 0x7f0a01b5;
    /**
     * The gender_item_ names (0x01b6 to 0x01ba) and gender_items_three_buttons (0x01bb) follow the
     * item_ then items_ pattern.
     */
    public static final int gender_item_code = 0x7f0a01b6;
    public static final int gender_item_id = 0x7f0a01b7;
    public static final int gender_item_image = 0x7f0a01b8;
    public static final int gender_item_label = 0x7f0a01b9;
    public static final int gender_item_option = 0x7f0a01ba;
    public static final int gender_items_three_buttons = 0x7f0a01bb;
    public static final int ghost_view = 0x7f0a01bc;
    public static final int gone = 0x7f0a01bd;
    public static final int group_badge = 0x7f0a01be;
    public static final int group_divider = 0x7f0a01bf;
    /**
     * groups (0x01c0) follows group_divider because s is above the underscore, and grp1 and grp2
     * come next since p is above o.
     */
    public static final int groups = 0x7f0a01c0;
    public static final int grp1 = 0x7f0a01c1;
    public static final int grp2 = 0x7f0a01c2;
    public static final int help_close_image = 0x7f0a01c3;
    public static final int help_dialog_header = 0x7f0a01c4;
    public static final int help_dialog_message = 0x7f0a01c5;
    public static final int help_image_logo = 0x7f0a01c6;
    public static final int help_youtube_image = 0x7f0a01c7;
    /**
     * hm1 and hm2 (0x01c8, 0x01c9) sit between the help_ names and home because m is above e and
     * below o.
     */
    public static final int hm1 = 0x7f0a01c8;
    public static final int hm2 = 0x7f0a01c9;
    public static final int home = 0x7f0a01ca;
    public static final int homeAsUp = 0x7f0a01cb;
    /**
     * icon, icon_group and icon_only take 0x01cc to 0x01ce, then ifRoom (0x01cf) since f is above
     * c.
     */
    public static final int icon = 0x7f0a01cc;
    public static final int icon_group = 0x7f0a01cd;
    public static final int icon_only = 0x7f0a01ce;
    public static final int ifRoom = 0x7f0a01cf;
    /**
     * image (0x01d0) leads imageView, image_content_root, image_root and image_view; imageView
     * comes before the underscore names because V (0x56) is below 0x5F.
     */
    public static final int image = 0x7f0a01d0;
    public static final int imageView = 0x7f0a01d1;
    public static final int image_content_root = 0x7f0a01d2;
    public static final int image_root = 0x7f0a01d3;
    public static final int image_view = 0x7f0a01d4;
    /**
     * imgLngIcon (0x01d5) follows every image name because g is above a at the third letter.
     */
    public static final int imgLngIcon = 0x7f0a01d5;
    public static final int info = 0x7f0a01d6;
    public static final int invisible = 0x7f0a01d7;
    public static final int italic = 0x7f0a01d8;
    /**
     * The item_ names run from item_bar_label (0x01d9) to item_two_column_detail_ll (0x01f7)
     * before any items_ name, since the underscore sorts below s.
     */
    public static final int item_bar_label = 0x7f0a01d9;
    public static final int item_bar_progress = 0x7f0a01da;
    public static final int item_checkbox_list_checkbox = 0x7f0a01db;
    public static final int item_first_column = 0x7f0a01dc;
    /**
     * Each item_flip_ name ending in an underscore directly follows its plain form, for example
     * item_flip_card_view at 0x01dd and item_flip_card_view_ at 0x01de, because a prefix sorts
     * first.
     */
    public static final int item_flip_card_view = 0x7f0a01dd;
    public static final int item_flip_card_view_ = 0x7f0a01de;
    public static final int item_flip_image_view = 0x7f0a01df;
    public static final int item_flip_image_view_ = 0x7f0a01e0;
    public static final int item_flip_text_view = 0x7f0a01e1;
    public static final int item_flip_text_view_ = 0x7f0a01e2;
    /**
     * item_flip_vf_year (0x01e3) lands between item_flip_text_view_ and item_flip_view since f is
     * below i at the second letter after flip_.
     */
    public static final int item_flip_vf_year = 0x7f0a01e3;
    public static final int item_flip_view = 0x7f0a01e4;
    public static final int item_flip_view_ = 0x7f0a01e5;
    public static final int item_flip_year_tv = 0x7f0a01e6;
    public static final int item_flip_year_tv_ = 0x7f0a01e7;
    public static final int item_gender_card = 0x7f0a01e8;
    public static final int item_pay_head_tv = 0x7f0a01e9;
    public static final int item_second_column = 0x7f0a01ea;
    /**
     * item_substitute_female (0x01eb) and item_substitute_female_head (0x01ec) precede
     * item_substitute_head because f is below h.
     */
    public static final int item_substitute_female = 0x7f0a01eb;
    public static final int item_substitute_female_head = 0x7f0a01ec;
    public static final int item_substitute_head = 0x7f0a01ed;
    public static final int item_substitute_ll = 0x7f0a01ee;
    public static final int item_substitute_male = 0x7f0a01ef;
    public static final int item_substitute_male_head = 0x7f0a01f0;
    public static final int item_substitute_medium = 0x7f0a01f1;
    public static final int item_substitute_medium_head = 0x7f0a01f2;
    public static final int item_teacher_card = 0x7f0a01f3;
    /**
     * item_touch_helper_previous_elevation (0x01f4) precedes the item_two_column_ names because o
     * is below w.
     */
    public static final int item_touch_helper_previous_elevation = 0x7f0a01f4;
    public static final int item_two_column_detail_i = 0x7f0a01f5;
    public static final int item_two_column_detail_ii = 0x7f0a01f6;
    public static final int item_two_column_detail_ll = 0x7f0a01f7;
    /**
     * The items_three_buttons_ names (0x01f8 to 0x01fa) sort cancel, clear, ok, followed by
     * items_three_detail_ (0x01fb to 0x01fd) and items_three_header_ (0x01fe to 0x0200).
     */
    public static final int items_three_buttons_cancel = 0x7f0a01f8;
    public static final int items_three_buttons_clear = 0x7f0a01f9;
    public static final int items_three_buttons_ok = 0x7f0a01fa;
    public static final int items_three_detail_i = 0x7f0a01fb;
    public static final int items_three_detail_ii = 0x7f0a01fc;
    public static final int items_three_detail_iii = 0x7f0a01fd;
    public static final int items_three_header_i = 0x7f0a01fe;
    public static final int items_three_header_ii = 0x7f0a01ff;
    /**
     * items_three_header_iii at 0x0200 is the 513th declaration counting ALT as the first.
     */
    public static final int items_three_header_iii = 0x7f0a0200;
    public static final int iv = 0x7f0a0201;
    public static final int iv_saved = 0x7f0a0202;
    public static final int iv_source = 0x7f0a0203;
    public static final int labeled = 0x7f0a0204;
    /**
     * The language_dialog_ names (0x0205 to 0x0209) use the confirm_dialog_ suffixes in the same
     * order, each 0xfe above its twin: confirm_dialog_cancel 0x0107, language_dialog_cancel
     * 0x0205.
     */
    public static final int language_dialog_cancel = 0x7f0a0205;
    public static final int language_dialog_header = 0x7f0a0206;
    public static final int language_dialog_image = 0x7f0a0207;
    public static final int language_dialog_message = 0x7f0a0208;
    public static final int language_dialog_ok = 0x7f0a0209;
    /**
     * largeLabel (0x020a) follows the language_ names because r is above n at the third letter.
     */
    public static final int largeLabel = 0x7f0a020a;
    public static final int left = 0x7f0a020b;
    public static final int lhd = 0x7f0a020c;
    public static final int light = 0x7f0a020d;
    /**
     * line1 and line3 take adjacent values, 0x020e and 0x020f, with no line2 between them.
     */
    public static final int line1 = 0x7f0a020e;
    public static final int line3 = 0x7f0a020f;
    /**
     * The link_ names take 0x0210 to 0x0212; listMode and listTitle then precede list_item because
     * capitals sort below the underscore.
     */
    public static final int link_recycler_view = 0x7f0a0210;
    public static final int link_sub_string = 0x7f0a0211;
    public static final int link_three_buttons = 0x7f0a0212;
    public static final int listMode = 0x7f0a0213;
    public static final int listTitle = 0x7f0a0214;
    public static final int list_item = 0x7f0a0215;
    /**
     * llSliderDotBottom (0x0216) precedes llfirst_sem and llsecond_sem because the capital S is
     * below every lower-case letter.
     */
    public static final int llSliderDotBottom = 0x7f0a0216;
    public static final int llfirst_sem = 0x7f0a0217;
    public static final int llsecond_sem = 0x7f0a0218;
    public static final int masked = 0x7f0a0219;
    public static final int media_actions = 0x7f0a021a;
    public static final int message = 0x7f0a021b;
    public static final int message_body = 0x7f0a021c;
    public static final int message_title = 0x7f0a021d;
    public static final int middle = 0x7f0a021e;
    public static final int mini = 0x7f0a021f;
    /**
     * modal_content_root and modal_root (0x0220, 0x0221) precede the mtrl_ names because o is
     * below t.
     */
    public static final int modal_content_root = 0x7f0a0220;
    public static final int modal_root = 0x7f0a0221;
    public static final int mtrl_child_content_container = 0x7f0a0222;
    public static final int mtrl_internal_children_alpha_tag = 0x7f0a0223;
    public static final int multiply = 0x7f0a0224;
    /**
     * nav_header_bg and nav_view (0x0225, 0x0226) precede navigationMenu (0x0227) since the
     * underscore is below i, and navigationMenu precedes navigation_header_container since M is
     * below the underscore.
     */
    public static final int nav_header_bg = 0x7f0a0225;
    public static final int nav_view = 0x7f0a0226;
    public static final int navigationMenu = 0x7f0a0227;
    public static final int navigation_header_container = 0x7f0a0228;
    public static final int never = 0x7f0a0229;
    public static final int none = 0x7f0a022a;
    public static final int normal = 0x7f0a022b;
    /**
     * The notification_ names take 0x022c to 0x022e; main_column precedes main_column_container as
     * its prefix.
     */
    public static final int notification_background = 0x7f0a022c;
    public static final int notification_main_column = 0x7f0a022d;
    public static final int notification_main_column_container = 0x7f0a022e;
    public static final int off = 0x7f0a022f;
    public static final int on = 0x7f0a0230;
    /**
     * off and on (0x022f, 0x0230) precede the onboarding_ names (0x0231 to 0x0236), on being their
     * prefix.
     */
    public static final int onboarding_button_left = 0x7f0a0231;
    public static final int onboarding_button_one = 0x7f0a0232;
    public static final int onboarding_language = 0x7f0a0233;
    public static final int onboarding_language_container = 0x7f0a0234;
    public static final int onboarding_language_title = 0x7f0a0235;
    public static final int onboarding_select_language_card = 0x7f0a0236;
    public static final int org_motto = 0x7f0a0237;
    public static final int org_name = 0x7f0a0238;
    public static final int outline = 0x7f0a0239;
    public static final int packed = 0x7f0a023a;
    public static final int parallax = 0x7f0a023b;
    /**
     * parent (0x023c), parentPanel (0x023d) and parent_matrix (0x023e) follow the prefix, then
     * capital, then underscore order.
     */
    public static final int parent = 0x7f0a023c;
    public static final int parentPanel = 0x7f0a023d;
    public static final int parent_matrix = 0x7f0a023e;
    public static final int pbar = 0x7f0a023f;
    public static final int percent = 0x7f0a0240;
    public static final int pin = 0x7f0a0241;
    /**
     * The presenty_ month names sort by the spelling of the month, not by the calendar: apr, aug,
     * dec and feb come before the presenty_item_ names, jan through sep after them, so
     * presenty_jan (0x0264) is above presenty_feb (0x0246).
     */
    public static final int presenty_apr = 0x7f0a0242;
    public static final int presenty_aug = 0x7f0a0243;
    public static final int presenty_container_ll = 0x7f0a0244;
    public static final int presenty_dec = 0x7f0a0245;
    public static final int presenty_feb = 0x7f0a0246;
    /**
     * The presenty_item_ months are split around the other item names: apr and aug at 0x0247 and
     * 0x0248, dec and feb at 0x0252 and 0x0253, sep at 0x0261, so no month can be reached by
     * adding to presenty_item_apr.
     */
    public static final int presenty_item_apr = 0x7f0a0247;
    public static final int presenty_item_aug = 0x7f0a0248;
    /**
     * The presenty_item_birthdate forms are the bare name, then 10, 11, 14, 3, 4, 8, 9, at 0x0249
     * to 0x0250; as text, 10, 11 and 14 precede 3 because 1 is below 3.
     */
    public static final int presenty_item_birthdate = 0x7f0a0249;
    public static final int presenty_item_birthdate10 = 0x7f0a024a;
    public static final int presenty_item_birthdate11 = 0x7f0a024b;
    public static final int presenty_item_birthdate14 = 0x7f0a024c;
    public static final int presenty_item_birthdate3 = 0x7f0a024d;
    public static final int presenty_item_birthdate4 = 0x7f0a024e;
    public static final int presenty_item_birthdate8 = 0x7f0a024f;
    public static final int presenty_item_birthdate9 = 0x7f0a0250;
    public static final int presenty_item_card = 0x7f0a0251;
    public static final int presenty_item_dec = 0x7f0a0252;
    public static final int presenty_item_feb = 0x7f0a0253;
    public static final int presenty_item_jan = 0x7f0a0254;
    public static final int presenty_item_jul = 0x7f0a0255;
    public static final int presenty_item_jun = 0x7f0a0256;
    public static final int presenty_item_mar = 0x7f0a0257;
    public static final int presenty_item_may = 0x7f0a0258;
    public static final int presenty_item_name = 0x7f0a0259;
    public static final int presenty_item_nov = 0x7f0a025a;
    public static final int presenty_item_oct = 0x7f0a025b;
    public static final int presenty_item_option = 0x7f0a025c;
    /**
     * presenty_item_roll_i, i4, i5 and i6 take 0x025d to 0x0260, then presenty_item_sep (0x0261)
     * and presenty_item_total (0x0262) close the item names.
     */
    public static final int presenty_item_roll_i = 0x7f0a025d;
    public static final int presenty_item_roll_i4 = 0x7f0a025e;
    public static final int presenty_item_roll_i5 = 0x7f0a025f;
    public static final int presenty_item_roll_i6 = 0x7f0a0260;
    public static final int presenty_item_sep = 0x7f0a0261;
    public static final int presenty_item_total = 0x7f0a0262;
    /**
     * presenty_items_three_buttons (0x0263) sits between presenty_item_total and presenty_jan,
     * since items_ sorts after item_ and i is below j.
     */
    public static final int presenty_items_three_buttons = 0x7f0a0263;
    public static final int presenty_jan = 0x7f0a0264;
    public static final int presenty_jul = 0x7f0a0265;
    public static final int presenty_jun = 0x7f0a0266;
    public static final int presenty_mar = 0x7f0a0267;
    public static final int presenty_may = 0x7f0a0268;
    public static final int presenty_nov = 0x7f0a0269;
    public static final int presenty_oct = 0x7f0a026a;
    /**
     * presenty_round_image_card_border and presenty_round_image_profile (0x026b, 0x026c) lie
     * between presenty_oct and presenty_sep because r falls between o and s.
     */
    public static final int presenty_round_image_card_border = 0x7f0a026b;
    public static final int presenty_round_image_profile = 0x7f0a026c;
    public static final int presenty_sep = 0x7f0a026d;
    public static final int presenty_student_id = 0x7f0a026e;
    /**
     * primary_button (0x026f) follows the presenty_ names because i is above e at the third
     * letter.
     */
    public static final int primary_button = 0x7f0a026f;
    public static final int profile_background_image = 0x7f0a0270;
    public static final int profile_cordinator_layout = 0x7f0a0271;
    public static final int profile_dob = 0x7f0a0272;
    public static final int profile_name = 0x7f0a0273;
    public static final int profile_reg_no = 0x7f0a0274;
    /**
     * The progress_ names run 0x0275 to 0x027d; each des form precedes its fese form because d is
     * below f.
     */
    public static final int progress_bar_des_rv = 0x7f0a0275;
    public static final int progress_bar_fese_rv = 0x7f0a0276;
    public static final int progress_circular = 0x7f0a0277;
    public static final int progress_horizontal = 0x7f0a0278;
    public static final int progress_mcv_des = 0x7f0a0279;
    public static final int progress_mcv_fese = 0x7f0a027a;
    public static final int progress_title_des = 0x7f0a027b;
    public static final int progress_title_fese = 0x7f0a027c;
    public static final int progress_tv_year = 0x7f0a027d;
    public static final int radio = 0x7f0a027e;
    public static final int radioGroup = 0x7f0a027f;
    /**
     * The rate_dialog_ names use cancel, header, message, ok at 0x0280 to 0x0283, without the
     * image suffix found in confirm_dialog_, and are followed by rate_image_logo and
     * rate_image_stars.
     */
    public static final int rate_dialog_cancel = 0x7f0a0280;
    public static final int rate_dialog_header = 0x7f0a0281;
    public static final int rate_dialog_message = 0x7f0a0282;
    public static final int rate_dialog_ok = 0x7f0a0283;
    public static final int rate_image_logo = 0x7f0a0284;
    public static final int rate_image_stars = 0x7f0a0285;
    /**
     * rb_english (0x0286) and rb_marathi (0x0287) sit after the rate_ names because b is above a.
     */
    public static final int rb_english = 0x7f0a0286;
    public static final int rb_marathi = 0x7f0a0287;
    /**
     * recyclerView (0x0288) precedes recycler_view_fragment (0x0289) because V is below the
     * underscore.
     */
    public static final int recyclerView = 0x7f0a0288;
    public static final int recycler_view_fragment = 0x7f0a0289;
    /**
     * The report_item_ names span 0x028a to 0x0297; the four img_ names precede left because i is
     * below l.
     */
    public static final int report_item_bottom = 0x7f0a028a;
    public static final int report_item_container = 0x7f0a028b;
    public static final int report_item_detail = 0x7f0a028c;
    public static final int report_item_img_attend = 0x7f0a028d;
    public static final int report_item_img_cast = 0x7f0a028e;
    public static final int report_item_img_cent = 0x7f0a028f;
    public static final int report_item_img_gender = 0x7f0a0290;
    public static final int report_item_left = 0x7f0a0291;
    public static final int report_item_orientation = 0x7f0a0292;
    public static final int report_item_paper = 0x7f0a0293;
    public static final int report_item_right = 0x7f0a0294;
    public static final int report_item_title = 0x7f0a0295;
    public static final int report_item_top = 0x7f0a0296;
    public static final int report_item_type = 0x7f0a0297;
    /**
     * right, right_icon and right_side take 0x0298 to 0x029a, with rl at 0x029b next since l is
     * above i.
     */
    public static final int right = 0x7f0a0298;
    public static final int right_icon = 0x7f0a0299;
    public static final int right_side = 0x7f0a029a;
    public static final int rl = 0x7f0a029b;
    /**
     * The round_image_ names (0x029c to 0x029e) use the suffixes card_border, card_image_wrapper
     * and profile, the same three found in the evaluation_round_image_ names.
     */
    public static final int round_image_card_border = 0x7f0a029c;
    public static final int round_image_card_image_wrapper = 0x7f0a029d;
    public static final int round_image_profile = 0x7f0a029e;
    public static final int save_image_matrix = 0x7f0a029f;
    public static final int save_non_transition_alpha = 0x7f0a02a0;
    public static final int save_scale_type = 0x7f0a02a1;
    /**
     * The school_ names run 0x02a2 to 0x02a9; school_logo precedes school_logo_wrapper and
     * school_name precedes school_name_image as prefixes.
     */
    public static final int school_address = 0x7f0a02a2;
    public static final int school_container_ll = 0x7f0a02a3;
    public static final int school_logo = 0x7f0a02a4;
    public static final int school_logo_wrapper = 0x7f0a02a5;
    public static final int school_name = 0x7f0a02a6;
    public static final int school_name_image = 0x7f0a02a7;
    public static final int school_tv_year = 0x7f0a02a8;
    public static final int school_udise = 0x7f0a02a9;
    public static final int screen = 0x7f0a02aa;
    public static final int scroll = 0x7f0a02ab;
    /**
     * scrollIndicatorDown, scrollIndicatorUp and scrollView (0x02ac to 0x02ae) precede scrollable
     * (0x02af) because capitals are below the lower-case a.
     */
    public static final int scrollIndicatorDown = 0x7f0a02ac;
    public static final int scrollIndicatorUp = 0x7f0a02ad;
    public static final int scrollView = 0x7f0a02ae;
    public static final int scrollable = 0x7f0a02af;
    /**
     * The search_ names fill 0x02b0 to 0x02b9 in the sorted order of their suffixes.
     */
    public static final int search_badge = 0x7f0a02b0;
    public static final int search_bar = 0x7f0a02b1;
    public static final int search_button = 0x7f0a02b2;
    public static final int search_close_btn = 0x7f0a02b3;
    public static final int search_edit_frame = 0x7f0a02b4;
    public static final int search_go_btn = 0x7f0a02b5;
    public static final int search_mag_icon = 0x7f0a02b6;
    public static final int search_plate = 0x7f0a02b7;
    public static final int search_src_text = 0x7f0a02b8;
    public static final int search_voice_btn = 0x7f0a02b9;
    public static final int secondary_button = 0x7f0a02ba;
    /**
     * select_dialog_listview (0x02bb) precedes selected (0x02bc) because the underscore is below
     * e.
     */
    public static final int select_dialog_listview = 0x7f0a02bb;
    public static final int selected = 0x7f0a02bc;
    /**
     * Each setting_ name ending in an underscore directly follows its plain form, for example
     * setting_class_des_tv at 0x02bd and setting_class_des_tv_ at 0x02be.
     */
    public static final int setting_class_des_tv = 0x7f0a02bd;
    public static final int setting_class_des_tv_ = 0x7f0a02be;
    public static final int setting_container_ll = 0x7f0a02bf;
    public static final int setting_goto_button = 0x7f0a02c0;
    public static final int setting_goto_button_favourite = 0x7f0a02c1;
    public static final int setting_image = 0x7f0a02c2;
    public static final int setting_image_ = 0x7f0a02c3;
    public static final int setting_page_detail = 0x7f0a02c4;
    public static final int setting_page_report_no = 0x7f0a02c5;
    public static final int setting_save_button = 0x7f0a02c6;
    public static final int setting_sem_des_tv = 0x7f0a02c7;
    public static final int setting_sem_des_tv_ = 0x7f0a02c8;
    public static final int setting_sem_tv = 0x7f0a02c9;
    public static final int setting_sem_tv_ = 0x7f0a02ca;
    /**
     * The setting_spinner_ names are in spelling order, bottom, left, page, right, top, at 0x02cb
     * to 0x02cf.
     */
    public static final int setting_spinner_bottom = 0x7f0a02cb;
    public static final int setting_spinner_left = 0x7f0a02cc;
    public static final int setting_spinner_page = 0x7f0a02cd;
    public static final int setting_spinner_right = 0x7f0a02ce;
    public static final int setting_spinner_top = 0x7f0a02cf;
    public static final int setting_std_byte_tv = 0x7f0a02d0;
    public static final int setting_std_byte_tv_ = 0x7f0a02d1;
    public static final int setting_std_tv = 0x7f0a02d2;
    public static final int setting_std_tv_ = 0x7f0a02d3;
    /**
     * The setting_switch_ names take 0x02d4 to 0x02d7 in the order attendance, cast, gender,
     * total.
     */
    public static final int setting_switch_attendance = 0x7f0a02d4;
    public static final int setting_switch_cast = 0x7f0a02d5;
    public static final int setting_switch_gender = 0x7f0a02d6;
    public static final int setting_switch_total = 0x7f0a02d7;
    public static final int setting_take_backup_button = 0x7f0a02d8;
    public static final int setting_take_reset = 0x7f0a02d9;
    public static final int setting_tv_year_single = 0x7f0a02da;
    public static final int setting_vf_img = 0x7f0a02db;
    public static final int setting_vf_sem = 0x7f0a02dc;
    public static final int setting_vf_std = 0x7f0a02dd;
    /**
     * shortcut (0x02de) precedes the show names because r is below w.
     */
    public static final int shortcut = 0x7f0a02de;
    public static final int showCustom = 0x7f0a02df;
    public static final int showHome = 0x7f0a02e0;
    public static final int showTitle = 0x7f0a02e1;
    /**
     * The slider names rely on capital order: Bg, Description, Image, LayoutHolder, Title,
     * ViewPager, at 0x02e2 to 0x02e7.
     */
    public static final int sliderBg = 0x7f0a02e2;
    public static final int sliderDescription = 0x7f0a02e3;
    public static final int sliderImage = 0x7f0a02e4;
    public static final int sliderLayoutHolder = 0x7f0a02e5;
    public static final int sliderTitle = 0x7f0a02e6;
    public static final int sliderViewPager = 0x7f0a02e7;
    public static final int smallLabel = 0x7f0a02e8;
    /**
     * snackbar_action and snackbar_text (0x02e9, 0x02ea) precede snap because c is below p, and
     * snap precedes snapMargins as its prefix.
     */
    public static final int snackbar_action = 0x7f0a02e9;
    public static final int snackbar_text = 0x7f0a02ea;
    public static final int snap = 0x7f0a02eb;
    public static final int snapMargins = 0x7f0a02ec;
    public static final int spacer = 0x7f0a02ed;
    public static final int spinner_title = 0x7f0a02ee;
    public static final int split_action_bar = 0x7f0a02ef;
    public static final int spread = 0x7f0a02f0;
    public static final int spread_inside = 0x7f0a02f1;
    public static final int src_atop = 0x7f0a02f2;
    public static final int src_in = 0x7f0a02f3;
    public static final int src_over = 0x7f0a02f4;
    public static final int standard = 0x7f0a02f5;
    public static final int start = 0x7f0a02f6;
    public static final int status_bar_latest_event_content = 0x7f0a02f7;
    /**
     * The std_ names run 0x02f8 to 0x030b; std_class precedes std_classteacher_i as its prefix.
     */
    public static final int std_class = 0x7f0a02f8;
    public static final int std_classteacher_i = 0x7f0a02f9;
    public static final int std_classteacher_ii = 0x7f0a02fa;
    public static final int std_div = 0x7f0a02fb;
    public static final int std_div_label = 0x7f0a02fc;
    public static final int std_item_code = 0x7f0a02fd;
    public static final int std_item_code_card_view = 0x7f0a02fe;
    /**
     * std_item_count_pat, std_item_count_pat2 and std_item_count_sub take 0x02ff to 0x0301, pat2
     * directly after pat as its extension.
     */
    public static final int std_item_count_pat = 0x7f0a02ff;
    public static final int std_item_count_pat2 = 0x7f0a0300;
    public static final int std_item_count_sub = 0x7f0a0301;
    public static final int std_item_division = 0x7f0a0302;
    public static final int std_item_id = 0x7f0a0303;
    public static final int std_item_option = 0x7f0a0304;
    public static final int std_item_teacher1 = 0x7f0a0305;
    public static final int std_item_teacher2 = 0x7f0a0306;
    public static final int std_items_three_buttons = 0x7f0a0307;
    /**
     * The std_menu_ names (0x0308 to 0x030b) sort add_student, delete, subject, update.
     */
    public static final int std_menu_add_student = 0x7f0a0308;
    public static final int std_menu_delete = 0x7f0a0309;
    public static final int std_menu_subject = 0x7f0a030a;
    public static final int std_menu_update = 0x7f0a030b;
    public static final int stretch = 0x7f0a030c;
    public static final int student_image_button = 0x7f0a030d;
    /**
     * The student_item_ names run 0x030e to 0x0319, followed by student_items_three_buttons
     * (0x031a) and the student_menu_ names (0x031b to 0x031f).
     */
    public static final int student_item_birthdate = 0x7f0a030e;
    public static final int student_item_card = 0x7f0a030f;
    public static final int student_item_div = 0x7f0a0310;
    public static final int student_item_id_label = 0x7f0a0311;
    public static final int student_item_image = 0x7f0a0312;
    public static final int student_item_labelled_textview = 0x7f0a0313;
    public static final int student_item_name = 0x7f0a0314;
    public static final int student_item_option = 0x7f0a0315;
    public static final int student_item_register = 0x7f0a0316;
    public static final int student_item_roll_i = 0x7f0a0317;
    public static final int student_item_roll_ii = 0x7f0a0318;
    public static final int student_item_std = 0x7f0a0319;
    public static final int student_items_three_buttons = 0x7f0a031a;
    /**
     * The student_menu_ names sort delete, descriptive_i, edit, evaluation_i, presenty; delete
     * precedes descriptive_i because l is below s.
     */
    public static final int student_menu_delete = 0x7f0a031b;
    public static final int student_menu_descriptive_i = 0x7f0a031c;
    public static final int student_menu_edit = 0x7f0a031d;
    public static final int student_menu_evaluation_i = 0x7f0a031e;
    public static final int student_menu_presenty = 0x7f0a031f;
    public static final int student_previous_ll = 0x7f0a0320;
    public static final int student_profile_bank_recycler = 0x7f0a0321;
    public static final int student_profile_card_boarder = 0x7f0a0322;
    public static final int student_profile_container = 0x7f0a0323;
    public static final int student_profile_family_recycler = 0x7f0a0324;
    public static final int student_profile_ids_recycler = 0x7f0a0325;
    public static final int student_profile_image = 0x7f0a0326;
    public static final int student_profile_image_wrapper = 0x7f0a0327;
    public static final int student_profile_medium_tongue = 0x7f0a0328;
    public static final int student_profile_roll_gender_category = 0x7f0a0329;
    /**
     * subject_item_talvivia (0x032b) sits between subject_item_applicable and subject_item_card,
     * and subject_menu_talvivia (0x0337) precedes subject_menu_delete, although t sorts after a, c
     * and d; like the other talvivia names they hold their declared position.
     */
    public static final int subject_item_applicable = 0x7f0a032a;
    public static final int subject_item_talvivia = 0x7f0a032b;
    public static final int subject_item_card = 0x7f0a032c;
    public static final int subject_item_code = 0x7f0a032d;
    public static final int subject_item_code_label = 0x7f0a032e;
    public static final int subject_item_div = 0x7f0a032f;
    public static final int subject_item_formative = 0x7f0a0330;
    public static final int subject_item_name = 0x7f0a0331;
    public static final int subject_item_noteLink = 0x7f0a0332;
    public static final int subject_item_option = 0x7f0a0333;
    public static final int subject_item_std = 0x7f0a0334;
    public static final int subject_item_summative = 0x7f0a0335;
    public static final int subject_items_three_buttons = 0x7f0a0336;
    public static final int subject_menu_talvivia = 0x7f0a0337;
    public static final int subject_menu_delete = 0x7f0a0338;
    public static final int subject_menu_descriptive = 0x7f0a0339;
    public static final int subject_menu_edit = 0x7f0a033a;
    public static final int subject_menu_evaluation = 0x7f0a033b;
    /**
     * submenuarrow (0x033c) and submit_area (0x033d) follow the subject_ names because m is above
     * j, and precede substitute_items_three_buttons (0x033e).
     */
    public static final int submenuarrow = 0x7f0a033c;
    public static final int submit_area = 0x7f0a033d;
    public static final int substitute_items_three_buttons = 0x7f0a033e;
    public static final int tabMode = 0x7f0a033f;
    /**
     * The tag_ names take 0x0340 to 0x0347; tag_unhandled_key_event_manager precedes
     * tag_unhandled_key_listeners because e is below l.
     */
    public static final int tag_accessibility_actions = 0x7f0a0340;
    public static final int tag_accessibility_clickable_spans = 0x7f0a0341;
    public static final int tag_accessibility_heading = 0x7f0a0342;
    public static final int tag_accessibility_pane_title = 0x7f0a0343;
    public static final int tag_screen_reader_focusable = 0x7f0a0344;
    public static final int tag_transition_group = 0x7f0a0345;
    public static final int tag_unhandled_key_event_manager = 0x7f0a0346;
    public static final int tag_unhandled_key_listeners = 0x7f0a0347;
    /**
     * The teacher_ names run 0x0348 to 0x034e; teacher_id_item precedes teacher_image because d is
     * below m.
     */
    public static final int teacher_id_item = 0x7f0a0348;
    public static final int teacher_image = 0x7f0a0349;
    public static final int teacher_item_name = 0x7f0a034a;
    public static final int teacher_item_option = 0x7f0a034b;
    public static final int teacher_items_three_buttons = 0x7f0a034c;
    public static final int teacher_menu_delete = 0x7f0a034d;
    public static final int teacher_menu_update = 0x7f0a034e;
    /**
     * text and text2 (0x034f, 0x0350) precede textInputLayout and textInputLayout2 because the
     * digit 2 is below I.
     */
    public static final int text = 0x7f0a034f;
    public static final int text2 = 0x7f0a0350;
    public static final int textInputLayout = 0x7f0a0351;
    public static final int textInputLayout2 = 0x7f0a0352;
    public static final int textSpacerNoButtons = 0x7f0a0353;
    public static final int textSpacerNoTitle = 0x7f0a0354;
    public static final int textStart = 0x7f0a0355;
    /**
     * textView (0x0356) is followed by textView10, then textView2 to textView9 (0x0358 to 0x035f);
     * as text, 10 sorts right after the bare name, so textView10 (0x0357) sits one below
     * textView2.
     */
    public static final int textView = 0x7f0a0356;
    public static final int textView10 = 0x7f0a0357;
    public static final int textView2 = 0x7f0a0358;
    public static final int textView3 = 0x7f0a0359;
    public static final int textView4 = 0x7f0a035a;
    public static final int textView5 = 0x7f0a035b;
    public static final int textView6 = 0x7f0a035c;
    public static final int textView7 = 0x7f0a035d;
    public static final int textView8 = 0x7f0a035e;
    public static final int textView9 = 0x7f0a035f;
    /**
     * textViewYear (0x0360) follows textView9 because Y (0x59) is above every digit, and
     * text_input_password_toggle (0x0361) follows it because the underscore (0x5F) is above Y.
     */
    public static final int textViewYear = 0x7f0a0360;
    public static final int text_input_password_toggle = 0x7f0a0361;
    /**
     * The textinput_ names (0x0362 to 0x0364) come last among the text names, the lower-case i
     * (0x69) being above the underscore.
     */
    public static final int textinput_counter = 0x7f0a0362;
    public static final int textinput_error = 0x7f0a0363;
    public static final int textinput_helper_text = 0x7f0a0364;
    public static final int time = 0x7f0a0365;
    /**
     * title (0x0366), titleDividerNoCustom (0x0367) and title_template (0x0368) follow the prefix,
     * then capital, then underscore order.
     */
    public static final int title = 0x7f0a0366;
    public static final int titleDividerNoCustom = 0x7f0a0367;
    public static final int title_template = 0x7f0a0368;
    public static final int toolbar = 0x7f0a0369;
    public static final int top = 0x7f0a036a;
    public static final int topPanel = 0x7f0a036b;
    public static final int touch_outside = 0x7f0a036c;
    public static final int transition_current_scene = 0x7f0a036d;
    public static final int transition_layout_save = 0x7f0a036e;
    public static final int transition_position = 0x7f0a036f;
    public static final int transition_scene_layoutid_cache = 0x7f0a0370;
    public static final int transition_transform = 0x7f0a0371;
    /**
     * tv_saved and tv_source (0x0372, 0x0373) sort saved before source, as iv_saved and iv_source
     * do at 0x0202 and 0x0203, because a is below o.
     */
    public static final int tv_saved = 0x7f0a0372;
    public static final int tv_source = 0x7f0a0373;
    public static final int unchecked = 0x7f0a0374;
    public static final int uniform = 0x7f0a0375;
    public static final int unlabeled = 0x7f0a0376;
    public static final int up = 0x7f0a0377;
    public static final int useLogo = 0x7f0a0378;
    /**
     * The version_ names take 0x0379 to 0x037b; version_dialog_message precedes version_image_logo
     * because d is below i.
     */
    public static final int version_dialog_header = 0x7f0a0379;
    public static final int version_dialog_message = 0x7f0a037a;
    public static final int version_image_logo = 0x7f0a037b;
    /**
     * view and view2 (0x037c, 0x037d) precede the view_ names because the digit is below the
     * underscore.
     */
    public static final int view = 0x7f0a037c;
    public static final int view2 = 0x7f0a037d;
    /**
     * view_horizontal_bottom, bottom2, top and top2 take 0x037e to 0x0381, each numbered form
     * right after its plain one.
     */
    public static final int view_horizontal_bottom = 0x7f0a037e;
    public static final int view_horizontal_bottom2 = 0x7f0a037f;
    public static final int view_horizontal_top = 0x7f0a0380;
    public static final int view_horizontal_top2 = 0x7f0a0381;
    public static final int view_offset_helper = 0x7f0a0382;
    public static final int view_vertical_line = 0x7f0a0383;
    /**
     * The peldevan_ names (0x0384 to 0x038b) lie between view_vertical_line and visible although p
     * sorts before v, so they take the values of their declared position.
     */
    public static final int peldevan_item_code = 0x7f0a0384;
    public static final int peldevan_item_code_label = 0x7f0a0385;
    public static final int peldevan_item_long_name = 0x7f0a0386;
    public static final int peldevan_item_name = 0x7f0a0387;
    public static final int peldevan_item_option = 0x7f0a0388;
    public static final int peldevan_item_short_name = 0x7f0a0389;
    public static final int peldevan_item_title = 0x7f0a038a;
    public static final int peldevan_items_three_buttons = 0x7f0a038b;
    public static final int visible = 0x7f0a038c;
    public static final int visible_removing_fragment_view_tag = 0x7f0a038d;
    /**
     * webPage (0x038e) precedes web_report (0x038f) because P is below the underscore.
     */
    public static final int webPage = 0x7f0a038e;
    public static final int web_report = 0x7f0a038f;
    public static final int wide = 0x7f0a0390;
    public static final int withText = 0x7f0a0391;
    /**
     * The working_days_ months again sort by spelling, so working_days_jan (0x0399) is above
     * working_days_feb (0x0398), and working_days_sep (0x03a1) is the highest month value.
     */
    public static final int working_days_age_date = 0x7f0a0392;
    public static final int working_days_apr = 0x7f0a0393;
    public static final int working_days_aug = 0x7f0a0394;
    public static final int working_days_container_ll = 0x7f0a0395;
    public static final int working_days_dec = 0x7f0a0396;
    public static final int working_days_diwali_date = 0x7f0a0397;
    public static final int working_days_feb = 0x7f0a0398;
    public static final int working_days_jan = 0x7f0a0399;
    public static final int working_days_jul = 0x7f0a039a;
    public static final int working_days_jun = 0x7f0a039b;
    public static final int working_days_mar = 0x7f0a039c;
    public static final int working_days_may = 0x7f0a039d;
    public static final int working_days_nov = 0x7f0a039e;
    public static final int working_days_oct = 0x7f0a039f;
    /**
     * Non-month names such as working_days_container_ll (0x0395) and working_days_result_date
     * (0x03a0) fall between months, so the month values are not consecutive.
     */
    public static final int working_days_result_date = 0x7f0a03a0;
    public static final int working_days_sep = 0x7f0a03a1;
    public static final int working_days_start_message = 0x7f0a03a2;
    public static final int working_days_tv_year = 0x7f0a03a3;
    /**
     * wrap precedes wrap_content as its prefix, at 0x03a4 and 0x03a5.
     */
    public static final int wrap = 0x7f0a03a4;
    public static final int wrap_content = 0x7f0a03a5;
    /**
     * The year_setting_ names close the list at 0x03a6 to 0x03aa; three_buttons precedes til_year
     * because h is below i.
     */
    public static final int year_setting_container_ll = 0x7f0a03a6;
    public static final int year_setting_pb = 0x7f0a03a7;
    public static final int year_setting_three_buttons = 0x7f0a03a8;
    public static final int year_setting_til_year = 0x7f0a03a9;
    /**
     * year_setting_tv_head is the last constant; its low half 0x03aa is 938, so the list holds 939
     * values and the next position would be 0x7f0a03ab.
     */
    public static final int year_setting_tv_head = 0x7f0a03aa;
}
