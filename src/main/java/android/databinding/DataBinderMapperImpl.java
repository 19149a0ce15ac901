/*
 * Connects inflated layout views to their generated binding classes for the Android data binding
 * runtime, with one branch for each layout resource in the app's R class. getDataBinder takes a
 * layout id and the root view, checks that the view's tag is the expected "layout/<name>_0"
 * string, and builds the matching binding object. getLayoutId goes the other way, from tag string
 * to layout id, through a static map. convertBrIdToString turns a numeric binding-variable id into
 * its name by indexing a static array. Both tables live in nested classes, so the JVM initializes
 * each one on its first use, and every call then shares it.
 */
package android.databinding;

import android.view.View;

import com.zalrirex.alireza.khatoon.databinding.ContactBinding;
import com.zalrirex.alireza.khatoon.databinding.HairdresserBinding;
import com.zalrirex.alireza.khatoon.databinding.HairdresserListBinding;
import com.zalrirex.alireza.khatoon.databinding.HairdresserPaymentBinding;
import com.zalrirex.alireza.khatoon.databinding.HairdresserPaymentConfirmBinding;
import com.zalrirex.alireza.khatoon.databinding.HairdresserServiceBinding;
import com.zalrirex.alireza.khatoon.databinding.HairdresserTimeBinding;
import com.zalrirex.alireza.khatoon.databinding.LoginBinding;
import com.zalrirex.alireza.khatoon.databinding.MainBinding;
import com.zalrirex.alireza.khatoon.databinding.SignupBinding;
import com.zalrirex.alireza.khatoon.databinding.DeleteBinding;
import com.zalrirex.alireza.khatoon.databinding.ItemHairdresserCommentBinding;
import com.zalrirex.alireza.khatoon.databinding.ItemGalleryBinding;
import com.zalrirex.alireza.khatoon.databinding.ItemHairdresserServiceBinding;
import com.zalrirex.alireza.khatoon.databinding.ItemMainHairdresserBinding;
import com.zalrirex.alireza.khatoon.databinding.MainServiceItemBinding;
import com.zalrirex.alireza.khatoon.databinding.CourseListChildBinding;
import com.zalrirex.alireza.khatoon.databinding.ServiceNameItemBinding;
import com.zalrirex.alireza.khatoon.databinding.MessageItemBinding;
import com.zalrirex.alireza.khatoon.databinding.CreditItemBinding;
import com.zalrirex.alireza.khatoon.databinding.ContainerBinding;
import com.zalrirex.alireza.khatoon.databinding.WrapperBinding;
import com.zalrirex.alireza.khatoon.databinding.LoadingIndicatorBinding;

import java.util.HashMap;

import ir.rasef.appteach.R;

/**
 * Stateless mapper. Its methods read only their arguments and the two static lookup tables below,
 * so one instance can serve any number of inflations.
 */
class DataBinderMapperImpl extends DataBinderMapper {
  
  /**
   * Nothing to set up, because the lookup tables are static and load lazily on first access.
   */
  public DataBinderMapperImpl() {
  }
  
  /**
   * Builds the binding for a single root view. A known layout id with a matching tag returns a new
   * binding instance on every call, and nothing is cached here. A known id with a missing or wrong
   * tag throws. An id outside the switch falls through to the null at the end.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // The tag is only required for layouts this mapper knows about
    final Object tag = view.getTag();
    // Each case compares against an int constant from the app's R.layout, so adding a layout needs
    // a new case here and a matching key in InnerLayoutIdLookup.
    switch(layoutId) {
      case  R.layout.activity_contact: {
        // A null tag on a known layout is treated as a hard error, not as "not mine", because a
        // view inflated from this layout should always carry its tag.
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        // The literal is the receiver of equals, so a tag of any type, such as an Integer, just
        // compares false and reaches the throw below instead of failing on a cast.
        if ("layout/activity_contact_0".equals(tag)) {
          return new ContactBinding(bindingComponent, view);
        }
        // The message includes the received tag, which helps when a view from one layout is passed
        // with another layout's id.
        throw new IllegalArgumentException("The tag for activity_contact is invalid. Received: " + tag);
      }
      case  R.layout.activity_hairdresser: {
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/activity_hairdresser_0".equals(tag)) {
          return new HairdresserBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_hairdresser is invalid. Received: " + tag);
      }
      case  R.layout.activity_hairdresser_list: {
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/activity_hairdresser_list_0".equals(tag)) {
          return new HairdresserListBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_hairdresser_list is invalid. Received: " + tag);
      }
      case  R.layout.activity_hairdresser_payment: {
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/activity_hairdresser_payment_0".equals(tag)) {
          return new HairdresserPaymentBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_hairdresser_payment is invalid. Received: " + tag);
      }
      case  R.layout.activity_hairdresser_payment_confirm: {
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/activity_hairdresser_payment_confirm_0".equals(tag)) {
          return new HairdresserPaymentConfirmBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_hairdresser_payment_confirm is invalid. Received: " + tag);
      }
      case  R.layout.activity_hairdresser_service: {
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/activity_hairdresser_service_0".equals(tag)) {
          return new HairdresserServiceBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_hairdresser_service is invalid. Received: " + tag);
      }
      case  R.layout.activity_hairdresser_time: {
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/activity_hairdresser_time_0".equals(tag)) {
          return new HairdresserTimeBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_hairdresser_time is invalid. Received: " + tag);
      }
      // Same pattern as every other case: for activity_login the tag must be exactly
      // "layout/activity_login_0", or the call throws.
      case  R.layout.activity_login: {
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/activity_login_0".equals(tag)) {
          return new LoginBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
      }
      case  R.layout.activity_main: {
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/activity_main_0".equals(tag)) {
          return new MainBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
      }
      case  R.layout.activity_signup: {
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/activity_signup_0".equals(tag)) {
          return new SignupBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_signup is invalid. Received: " + tag);
      }
      // The binding class names do not always follow the layout names; here the delete layout
      // builds DeleteBinding, but later cases map view_empty to ContainerBinding, for example.
      // Check the constructor in each case, not the case label.
      case  R.layout.delete: {
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/delete_0".equals(tag)) {
          return new DeleteBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for delete is invalid. Received: " + tag);
      }
      case  R.layout.item_activity_hairdresser_comment: {
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/item_activity_hairdresser_comment_0".equals(tag)) {
          return new ItemHairdresserCommentBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_activity_hairdresser_comment is invalid. Received: " + tag);
      }
      case  R.layout.item_activity_hairdresser_gallery: {
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/item_activity_hairdresser_gallery_0".equals(tag)) {
          return new ItemGalleryBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_activity_hairdresser_gallery is invalid. Received: " + tag);
      }
      case  R.layout.item_activity_hairdresser_service: {
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/item_activity_hairdresser_service_0".equals(tag)) {
          return new ItemHairdresserServiceBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_activity_hairdresser_service is invalid. Received: " + tag);
      }
      case  R.layout.item_activity_main_hairdresser: {
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/item_activity_main_hairdresser_0".equals(tag)) {
          return new ItemMainHairdresserBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_activity_main_hairdresser is invalid. Received: " + tag);
      }
      case  R.layout.item_activity_main_service: {
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/item_activity_main_service_0".equals(tag)) {
          return new MainServiceItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_activity_main_service is invalid. Received: " + tag);
      }
      // Two related layouts take separate branches: item_activity_main_sub_service builds
      // CourseListChildBinding, and the _lev1 variant below builds ServiceNameItemBinding. Their
      // tags differ only by the "_lev1" part, so exact string matching keeps them apart.
      case  R.layout.item_activity_main_sub_service: {
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/item_activity_main_sub_service_0".equals(tag)) {
          return new CourseListChildBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_activity_main_sub_service is invalid. Received: " + tag);
      }
      case  R.layout.item_activity_main_sub_service_lev1: {
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/item_activity_main_sub_service_lev1_0".equals(tag)) {
          return new ServiceNameItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_activity_main_sub_service_lev1 is invalid. Received: " + tag);
      }
      case  R.layout.item_activity_message: {
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/item_activity_message_0".equals(tag)) {
          return new MessageItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_activity_message is invalid. Received: " + tag);
      }
      case  R.layout.item_credit: {
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/item_credit_0".equals(tag)) {
          return new CreditItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_credit is invalid. Received: " + tag);
      }
      // The three view_* layouts (empty, error, loading) each get their own binding type:
      // ContainerBinding, WrapperBinding and LoadingIndicatorBinding.
      case  R.layout.view_empty: {
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/view_empty_0".equals(tag)) {
          return new ContainerBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_empty is invalid. Received: " + tag);
      }
      case  R.layout.view_error: {
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/view_error_0".equals(tag)) {
          return new WrapperBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_error is invalid. Received: " + tag);
      }
      case  R.layout.view_loading: {
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/view_loading_0".equals(tag)) {
          return new LoadingIndicatorBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_loading is invalid. Received: " + tag);
      }
    }
    // Reached only when layoutId matches no case. Null tells the caller this mapper has no binding
    // for that layout; the tag is never checked on this path.
    return null;
  }
  
  /**
   * Overload for a layout whose root is made up of several views. It returns null for every layout
   * id, so none of the layouts above is bound through the array form.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] view,
      int layoutId) {
    return null;
  }
  
  /**
   * Reverse lookup from a view tag to its layout resource id, with 0 as the "not found" result.
   * For example, "layout/activity_main_0" gives R.layout.activity_main, while
   * "layout/activity_main_1" gives 0 because only the _0 tags are registered.
   */
  @Override
  public int getLayoutId(String tag) {
    // Handled before the map lookup so a null tag returns 0 straight away instead of being used as
    // a key.
    if (tag == null) {
      return 0;
    }
    // Touching InnerLayoutIdLookup.sKeys here may be what first loads that nested class and runs
    // its static block.
    final Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // A missing key gives a null Integer, and this check keeps it from being auto-unboxed, which
    // would throw a NullPointerException. Any other value is unboxed to the int id.
    return tmpVal == null ? 0 : tmpVal;
  }
  
  /**
   * Turns a binding-variable id into its name by using the id as an array index. With the
   * six-entry table below, 1 gives "comment", 5 gives "viewModel", and 6 or -1 give null.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // Both bounds are checked, so a negative or too-large id returns null instead of throwing
    // ArrayIndexOutOfBoundsException.
    if (localId >= 0 && localId < InnerBrLookup.sKeys.length) {
      return InnerBrLookup.sKeys[localId];
    }
    return null;
  }
  
  /**
   * Position in this array is the variable id itself, so the order of entries is part of the
   * contract: moving or inserting a name changes which id every later name belongs to. "_all" sits
   * at index 0.
   */
  private static class InnerBrLookup {
    static String[] sKeys = new String[]{
      "_all",
      "comment",
      "dresser",
      "gallery",
      "service",
      "viewModel"};
  }
  
  /**
   * Maps each tag string to its layout id. The initial capacity of 16 is smaller than the 23
   * entries put below, so the HashMap resizes while the static block runs. Lookups still work the
   * same.
   */
  private static class InnerLayoutIdLookup {
    static HashMap<String, Integer> sKeys = new HashMap<String, Integer>(16);
    
    static {
      // Each key must be character-for-character the same as the string that getDataBinder checks
      // for the same layout; otherwise getLayoutId and getDataBinder would disagree about that
      // layout.
      sKeys.put("layout/activity_contact_0", ir.rasef.appteach.R.layout.activity_contact);
      sKeys.put("layout/activity_hairdresser_0", ir.rasef.appteach.R.layout.activity_hairdresser);
      sKeys.put("layout/activity_hairdresser_list_0", ir.rasef.appteach.R.layout.activity_hairdresser_list);
      sKeys.put("layout/activity_hairdresser_payment_0", ir.rasef.appteach.R.layout.activity_hairdresser_payment);
      sKeys.put("layout/activity_hairdresser_payment_confirm_0", ir.rasef.appteach.R.layout.activity_hairdresser_payment_confirm);
      sKeys.put("layout/activity_hairdresser_service_0", ir.rasef.appteach.R.layout.activity_hairdresser_service);
      sKeys.put("layout/activity_hairdresser_time_0", ir.rasef.appteach.R.layout.activity_hairdresser_time);
      sKeys.put("layout/activity_login_0", ir.rasef.appteach.R.layout.activity_login);
      sKeys.put("layout/activity_main_0", ir.rasef.appteach.R.layout.activity_main);
      sKeys.put("layout/activity_signup_0", ir.rasef.appteach.R.layout.activity_signup);
      sKeys.put("layout/delete_0", ir.rasef.appteach.R.layout.delete);
      sKeys.put("layout/item_activity_hairdresser_comment_0", ir.rasef.appteach.R.layout.item_activity_hairdresser_comment);
      sKeys.put("layout/item_activity_hairdresser_gallery_0", ir.rasef.appteach.R.layout.item_activity_hairdresser_gallery);
      sKeys.put("layout/item_activity_hairdresser_service_0", ir.rasef.appteach.R.layout.item_activity_hairdresser_service);
      sKeys.put("layout/item_activity_main_hairdresser_0", ir.rasef.appteach.R.layout.item_activity_main_hairdresser);
      sKeys.put("layout/item_activity_main_service_0", ir.rasef.appteach.R.layout.item_activity_main_service);
      sKeys.put("layout/item_activity_main_sub_service_0", ir.rasef.appteach.R.layout.item_activity_main_sub_service);
      sKeys.put("layout/item_activity_main_sub_service_lev1_0", ir.rasef.appteach.R.layout.item_activity_main_sub_service_lev1);
      sKeys.put("layout/item_activity_message_0", ir.rasef.appteach.R.layout.item_activity_message);
      sKeys.put("layout/item_credit_0", ir.rasef.appteach.R.layout.item_credit);
      sKeys.put("layout/view_empty_0", ir.rasef.appteach.R.layout.view_empty);
      sKeys.put("layout/view_error_0", ir.rasef.appteach.R.layout.view_error);
      // Last of the 23 entries, one for each case in getDataBinder's switch. A layout added there
      // needs its entry here as well.
      sKeys.put("layout/view_loading_0", ir.rasef.appteach.R.layout.view_loading);
    }
  }
}
