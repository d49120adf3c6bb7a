// Stand-in for Firebase's com.google.firebase.FirebaseOptions (firebase-common, not served here).
// Holds the project settings the app hands to FirebaseApp; the database stand-in reads getDatabaseUrl().
package com.google.firebase;

/**
 * Holds the settings handed to FirebaseApp. Unlike Firebase, whose build() throws when no
 * application id is set, this build() accepts a missing one.
 */
public final class FirebaseOptions {
    private final String applicationId;
    private final String projectId;
    private final String databaseUrl;

    private FirebaseOptions(String applicationId, String projectId, String databaseUrl) {
        this.applicationId = applicationId;
        this.projectId = projectId;
        this.databaseUrl = databaseUrl;
    }

    public String getApplicationId() { return applicationId; }

    public String getProjectId() { return projectId; }

    public String getDatabaseUrl() { return databaseUrl; }

    public static final class Builder {
        private String applicationId;
        private String projectId;
        private String databaseUrl;

        public Builder setApplicationId(String applicationId) { this.applicationId = applicationId; return this; }

        public Builder setProjectId(String projectId) { this.projectId = projectId; return this; }

        public Builder setDatabaseUrl(String databaseUrl) { this.databaseUrl = databaseUrl; return this; }

        public FirebaseOptions build() { return new FirebaseOptions(applicationId, projectId, databaseUrl); }
    }
}
