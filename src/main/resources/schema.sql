-- allinflow schema: run at each start (spring.sql.init.mode=always)

-- design
CREATE TABLE IF NOT EXISTS paas_apps_group (
    group_id VARCHAR(64) NOT NULL PRIMARY KEY,
    subs_id VARCHAR(64),
    app_id VARCHAR(64),
    create_user VARCHAR(64),
    create_time VARCHAR(32),
    last_modify_user VARCHAR(64),
    last_modify_time VARCHAR(32)
);
