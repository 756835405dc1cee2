-- Tables of the develop/xunjian module cells (YxrModuleCellDataFromTask, YxrModuleCellDataFromOrder),
-- with the columns their SQL reads and writes, applied to the plate server's system base:
--   mysql -h127.0.0.1 -uroot yxrplate < src/main/resources/com/galvolor/develop/xunjian/xunjian.sql
-- Times are kept as the text 'yyyy-MM-dd HH:mm:ss' that the cells write and read back.

CREATE TABLE task_table (
  taskuser VARCHAR(64),
  taskstatus VARCHAR(8),
  createtime VARCHAR(32),
  cycle VARCHAR(32),
  retCode VARCHAR(16),
  newtaskstate VARCHAR(8),
  type VARCHAR(32),
  taskName VARCHAR(255),
  taskID VARCHAR(64)
);

CREATE TABLE request_table (
  requesttime VARCHAR(32),
  username VARCHAR(64)
);

CREATE TABLE position_table (
  taskID VARCHAR(64),
  positionlocid VARCHAR(64),
  longitude VARCHAR(32),
  latitude VARCHAR(32),
  postitionID VARCHAR(64),
  positionName VARCHAR(255),
  positionState VARCHAR(16)
);

CREATE TABLE equipment_table (
  equipmentID VARCHAR(64),
  equipmentState VARCHAR(16),
  postitionID VARCHAR(64),
  taskID VARCHAR(64)
);

CREATE TABLE order_table (
  orderstatus VARCHAR(8),
  createtime VARCHAR(32),
  faultid VARCHAR(64),
  faultloc VARCHAR(255),
  faultofficer VARCHAR(64),
  faultphenomenon VARCHAR(255),
  retCode VARCHAR(16),
  starttime VARCHAR(32),
  stationid VARCHAR(64),
  stationlatitude VARCHAR(32),
  stationlevel VARCHAR(32),
  stationlongitude VARCHAR(32),
  stationname VARCHAR(255),
  tempfaultstate VARCHAR(16)
);

CREATE TABLE order_time (
  ordertime VARCHAR(32),
  requestuser VARCHAR(64)
);
