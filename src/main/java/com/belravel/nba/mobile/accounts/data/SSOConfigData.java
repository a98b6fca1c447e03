/*
 * Plain data holders for the sign-in configuration, with nested types for workflows, their steps,
 * form fields and buttons. Workflow and the step types are Serializable, so a whole workflow can
 * travel in an Intent extra, as YCLoginActivity reads it. AuthAccount and LandingPromo are not
 * Serializable.
 */
package com.belravel.nba.mobile.accounts.data;

import com.belravel.common.android.model.WorkflowType;
import com.belravel.common.android.thirdparty.AuthenticationType;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The sign-in configuration the account server serves: the sign-in and sign-up workflows, the
 * third-party accounts' settings, the landing pages of the features that need a signed-in user
 * and the features behind the 21+ age gate.
 */
public class SSOConfigData {
    public List<Workflow> workflows;
    public List<AuthAccount> authAccounts;
    public Map<String, LandingPromo> landingPromos;
    public List<String> ageGatedFeatures;

    public static class Workflow implements Serializable {
        public WorkflowType type;
        public String flowYcUrl;
        /**
         * Starts empty, so a workflow without steps has an empty list, which YCLoginActivity
         * checks before taking the first step.
         */
        public List<WorkflowStepConfig> steps = new ArrayList<>();
    }

    public static class AuthAccount {
        public AuthenticationType type;
        public List<String> permissions = new ArrayList<>();
    }

    /** What the SSO landing page of a feature says. */
    public static class LandingPromo {
        public String title;
        public String description;
    }

    public static class FormField implements Serializable {
        public String hint;
    }

    public static class FormButton implements Serializable {
        public String title;
    }

    /** One screen of a workflow: its text, its fields and its buttons. */
    public static class WorkflowStepConfig implements Serializable {
        public String description;
        /**
         * All collections start empty, so a default step, as YCLoginActivity builds when no
         * workflow is given, has no null collections.
         */
        public Map<String, FormField> fields = new HashMap<>();
        public List<FormField> fieldList = new ArrayList<>();
        public Map<String, FormButton> buttons = new HashMap<>();
        public boolean hideForgotButton;
    }
}
