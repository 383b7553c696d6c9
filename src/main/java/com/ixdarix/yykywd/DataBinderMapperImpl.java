/*
 * Turns a layout id plus that layout's inflated root view into the matching generated binding; the
 * androidx mapper above registers it through addMapper. Each known layout first has the root's tag
 * checked by checkTag, which throws on a mismatch, and an unknown layout id yields null.
 */
package com.ixdarix.yykywd;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixdarix.yykywd.databinding.ActivityLoginBindingImpl;
import com.ixdarix.yykywd.databinding.ActivityMeetingInvitationBindingImpl;
import com.ixdarix.yykywd.databinding.ActivityModifyPwdBindingImpl;
import com.ixdarix.yykywd.databinding.ActivitySearchCustomerBindingImpl;
import com.ixdarix.yykywd.databinding.FragmentAgentSiteBindingImpl;
import com.ixdarix.yykywd.databinding.FragmentMineBindingImpl;
import com.ixdarix.yykywd.databinding.FragmentProxySiteBindingImpl;
import com.ixdarix.yykywd.databinding.ItemAgentInfoBindingImpl;
import com.ixdarix.yykywd.databinding.ItemHospitalBindingImpl;
import com.ixdarix.yykywd.databinding.ItemMeetingInvitationBindingImpl;

/**
 * Maps each binding layout of the app to its binding class. The root of the inflated layout must
 * carry the tag "layout/<name>_0"; any other tag means the view is not that layout's root.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Tests layoutId against the ten layouts in order, and the first match checks the tag and builds
   * its binding. Example: R.layout.item_hospital with tag "layout/item_hospital_0" returns an
   * ItemHospitalBindingImpl, while the same id with tag "layout/item_hospital_1" throws.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Read once before the chain and shared by every branch; a view with no tag gives null here.
    Object tag = view.getTag();
    if (layoutId == R.layout.activity_login) {
      checkTag(tag, "activity_login");
      return new ActivityLoginBindingImpl(component, view);
    } else if (layoutId == R.layout.activity_meeting_invitation) {
      checkTag(tag, "activity_meeting_invitation");
      return new ActivityMeetingInvitationBindingImpl(component, view);
    } else if (layoutId == R.layout.activity_modify_pwd) {
      checkTag(tag, "activity_modify_pwd");
      return new ActivityModifyPwdBindingImpl(component, view);
    } else if (layoutId == R.layout.activity_search_customer) {
      checkTag(tag, "activity_search_customer");
      return new ActivitySearchCustomerBindingImpl(component, view);
    } else if (layoutId == R.layout.fragment_agent_site) {
      checkTag(tag, "fragment_agent_site");
      return new FragmentAgentSiteBindingImpl(component, view);
    } else if (layoutId == R.layout.fragment_mine) {
      checkTag(tag, "fragment_mine");
      return new FragmentMineBindingImpl(component, view);
    } else if (layoutId == R.layout.fragment_proxy_site) {
      checkTag(tag, "fragment_proxy_site");
      return new FragmentProxySiteBindingImpl(component, view);
    } else if (layoutId == R.layout.item_agent_info) {
      checkTag(tag, "item_agent_info");
      return new ItemAgentInfoBindingImpl(component, view);
    } else if (layoutId == R.layout.item_hospital) {
      checkTag(tag, "item_hospital");
      return new ItemHospitalBindingImpl(component, view);
    } else if (layoutId == R.layout.item_meeting_invitation) {
      checkTag(tag, "item_meeting_invitation");
      return new ItemMeetingInvitationBindingImpl(component, view);
    }
    // Reached only when layoutId is none of the ten; the tag is not checked on this path.
    return null;
  }

  /**
   * The expected string is the receiver of equals, so a null tag is compared, not dereferenced: it
   * fails the test and the message ends "Received: null". For activity_login the expected tag is
   * "layout/activity_login_0".
   */
  private static void checkTag(Object tag, String layout) {
    if (!("layout/" + layout + "_0").equals(tag)) {
      throw new IllegalArgumentException("The tag for " + layout + " is invalid. Received: " + tag);
    }
  }
}
