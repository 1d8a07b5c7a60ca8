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

-- unit design-apps (tables of the design applications unit follow this line)

-- unit design (subsystems, templates, market)

-- unit deliver-flow

-- unit deliver-plugin

-- unit deliver-paas

-- unit cpn

-- unit flow (workflow)

-- unit console

-- unit quality

-- unit small (manager, hd, alarm, admin, ops)

-- unit exec-engine
