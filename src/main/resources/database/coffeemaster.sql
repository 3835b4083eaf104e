-- Schema and seed data of the coffeemaster database (SQL Server).
-- On a real server: create the database coffeemaster, then run this script in it.

CREATE TABLE tai_khoan (
    username NVARCHAR(50) NOT NULL PRIMARY KEY,
    password NVARCHAR(50) NOT NULL,
    name NVARCHAR(100),
    birthday NVARCHAR(20),
    phone NVARCHAR(20),
    andress NVARCHAR(200),
    status INT NOT NULL,
    roles INT NOT NULL
);

CREATE TABLE mat_hang (
    id_mh NVARCHAR(20) NOT NULL PRIMARY KEY,
    name NVARCHAR(100) NOT NULL,
    sizes NVARCHAR(200) NOT NULL,
    options NVARCHAR(200) NOT NULL,
    status INT NOT NULL
);

CREATE TABLE san_pham (
    id_sp NVARCHAR(20) NOT NULL PRIMARY KEY,
    name_sp NVARCHAR(100) NOT NULL,
    price_sp INT NOT NULL,
    status_sp INT NOT NULL,
    id_mh NVARCHAR(20) NOT NULL REFERENCES mat_hang(id_mh) ON UPDATE CASCADE
);

CREATE TABLE ban (
    id_ban NVARCHAR(20) NOT NULL PRIMARY KEY,
    name_ban NVARCHAR(50) NOT NULL
);

CREATE TABLE hoa_don (
    id_hd INT IDENTITY(1,1) PRIMARY KEY,
    total_money INT NOT NULL,
    time DATETIME NOT NULL,
    id_ban NVARCHAR(20) NOT NULL REFERENCES ban(id_ban)
);

CREATE TABLE ct_hoa_don (
    id_cthd INT IDENTITY(1,1) PRIMARY KEY,
    id_hd INT NOT NULL REFERENCES hoa_don(id_hd),
    id_sp NVARCHAR(20) NOT NULL REFERENCES san_pham(id_sp) ON UPDATE CASCADE,
    sizes NVARCHAR(50),
    amount INT NOT NULL,
    total_money INT NOT NULL,
    note NVARCHAR(500)
);

INSERT INTO tai_khoan VALUES
    (N'admin', N'admin', N'Quản trị viên', N'01/01/1990', N'0900000001', N'Hà Nội', 1, 1),
    (N'staff', N'staff', N'Nhân viên', N'01/01/2000', N'0900000002', N'Hà Nội', 1, 2);

INSERT INTO ban VALUES
    (N'b1', N'Bàn 1'), (N'b2', N'Bàn 2'), (N'b3', N'Bàn 3'), (N'b4', N'Bàn 4'),
    (N'b5', N'Bàn 5'), (N'b6', N'Bàn 6'), (N'b7', N'Bàn 7'), (N'b8', N'Bàn 8'),
    (N'b9', N'Bàn 9'), (N'b10', N'Bàn 10'), (N'b11', N'Bàn 11'), (N'b12', N'Bàn 12'),
    (N'b13', N'Bàn 13'), (N'b14', N'Bàn 14'), (N'b15', N'Bàn 15'), (N'b16', N'Bàn 16');

INSERT INTO mat_hang VALUES (N'MH01', N'Cà phê', N'S[0]|M[0.1]|L[0.2]', N'Đá|Nóng', 1);

INSERT INTO san_pham VALUES
    (N'SP01', N'Cà phê đen', 20000, 1, N'MH01'),
    (N'SP02', N'Cà phê sữa', 25000, 1, N'MH01');
