/*
 * Lists named int identifiers for layout resources as compile-time constants, laid out like the
 * drawable table with no methods or state. Referencing classes get each literal copied in at
 * compile time, so callers must be recompiled after a value changes.
 */
package app.res;

/**
 * Its smallest value, 2131427328, is 261968 above the largest drawable constant, so the two
 * tables' ranges do not overlap.
 */
public final class LayoutIds {

    public static final int abc_action_bar_title_item = 2131427328;

    public static final int abc_action_bar_up_container = 2131427329;

    public static final int abc_action_menu_item_layout = 2131427330;

    public static final int abc_action_menu_layout = 2131427331;

    public static final int abc_action_mode_bar = 2131427332;

    public static final int abc_action_mode_close_item_material = 2131427333;

    public static final int abc_activity_chooser_view = 2131427334;

    public static final int abc_activity_chooser_view_list_item = 2131427335;

    public static final int abc_alert_dialog_button_bar_material = 2131427336;

    public static final int abc_alert_dialog_material = 2131427337;

    public static final int abc_alert_dialog_title_material = 2131427338;

    public static final int abc_cascading_menu_item_layout = 2131427339;

    public static final int abc_dialog_title_material = 2131427340;

    public static final int abc_expanded_menu_layout = 2131427341;

    public static final int abc_list_menu_item_checkbox = 2131427342;

    public static final int abc_list_menu_item_icon = 2131427343;

    public static final int abc_list_menu_item_layout = 2131427344;

    public static final int abc_list_menu_item_radio = 2131427345;

    public static final int abc_popup_menu_header_item_layout = 2131427346;

    public static final int abc_popup_menu_item_layout = 2131427347;

    public static final int abc_screen_content_include = 2131427348;

    public static final int abc_screen_simple = 2131427349;

    public static final int abc_screen_simple_overlay_action_mode = 2131427350;

    public static final int abc_screen_toolbar = 2131427351;

    public static final int abc_search_dropdown_item_icons_2line = 2131427352;

    public static final int abc_search_view = 2131427353;

    public static final int abc_select_dialog_material = 2131427354;

    /**
     * Ends a run of 28 consecutive values, from 2131427328 to 2131427355.
     */
    public static final int abc_tooltip = 2131427355;

    /**
     * This value jumps by 11 from the previous field, so layout IDs, like drawable IDs, cannot be
     * computed from a field's position.
     */
    public static final int custom_dialog = 2131427366;

    public static final int notification_action = 2131427418;

    public static final int notification_action_tombstone = 2131427419;

    public static final int notification_template_custom_big = 2131427426;

    public static final int notification_template_icon_group = 2131427427;

    /**
     * After gaps at 2131427418 and 2131427426, the values 2131427431 through 2131427435 run
     * consecutively across five fields starting here.
     */
    public static final int notification_template_part_chronometer = 2131427431;

    public static final int notification_template_part_time = 2131427432;

    public static final int select_dialog_item_material = 2131427433;

    public static final int select_dialog_multichoice_material = 2131427434;

    public static final int select_dialog_singlechoice_material = 2131427435;

    /**
     * Largest layout value, two above the field before it; all values in the class are distinct
     * and ascend down the file.
     */
    public static final int support_simple_spinner_dropdown_item = 2131427437;

}
